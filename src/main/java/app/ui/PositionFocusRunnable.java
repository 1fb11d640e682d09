/*
 * Posted after scrolling a list to a position: focuses the row at that position once it is laid
 * out. Kind 2: the live TV fragment's channel list; kind 3: the RecyclerView itself; kind 5: the
 * grid of a GridNavState.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.focus.GridNavState;
import app.livetv.LiveTvFragment;

public final class PositionFocusRunnable implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;

    public PositionFocusRunnable(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView list = kind == 2 ? ((LiveTvFragment) target).channelsRecycler
                : kind == 3 ? (RecyclerView) target : ((GridNavState) target).grid;
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
