/*
 * D-pad state of a poster grid, read by KeyHandler's grid kind: the grid, the time of the last
 * focus move (to throttle held keys), and what to do when a move would leave the grid on the left
 * (the callers hand focus to their sidebar) or past the last row (by default not consumed, so the
 * system's focus search moves on).
 */
package app.focus

import androidx.recyclerview.widget.RecyclerView

class GridNavState @JvmOverloads constructor(
    @JvmField val grid: RecyclerView,
    @JvmField val onLeftEdge: Function0<*>,
    @JvmField val onBottomEdge: Function0<*> = { false },
) {
    @JvmField
    var lastMoveTime = 0L
}
