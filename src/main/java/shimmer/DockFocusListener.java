/*
 * Focus listener of a DockTile (kind 2): the focused tile grows a little and rises, and its label
 * colour is refreshed, since DockTile.setActivated counts focus as selected.
 */
package shimmer;

import android.view.View;

import com.selvabex.saas.ui.widgets.DockTile;

public final class DockFocusListener implements View.OnFocusChangeListener {
    public final DockTile tile;
    public final int kind;

    public DockFocusListener(DockTile tile, int kind) {
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.08f : 1.0f;
        tile.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
        tile.setElevation(hasFocus ? 8.0f : 0.0f);
        tile.setActivated(tile.isActivated());
    }
}
