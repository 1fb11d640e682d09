/*
 * Posted from ContentAdapter to size an episode's progress fill as a fraction of the width of the
 * track's parent, once layout has given that parent a width.
 */
package app.series;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ItemWidthUpdater implements Runnable {

    public final EpisodeViewHolder holder;

    public final float fraction;

    public ItemWidthUpdater(EpisodeViewHolder episodeViewHolder, float fraction) {
        this.holder = episodeViewHolder;
        this.fraction = fraction;
    }

    @Override
    public final void run() {
        EpisodeViewHolder episodeViewHolder = this.holder;
        ViewParent parent = episodeViewHolder.progressTrack.getParent();
        View view = parent instanceof View ? (View) parent : null;
        int width = view != null ? view.getWidth() : 0;
        // Does nothing while the parent is missing or still has zero width.
        if (width <= 0) {
            return;
        }
        View fill = episodeViewHolder.progressFill;
        ViewGroup.LayoutParams layoutParams = fill.getLayoutParams();
        if (layoutParams != null) {
            // Truncates toward zero with a floor of 2px: width 400 and fraction 0.25 give 100,
            // while width 50 and fraction 0.03 give 1, which is raised to 2.
            int fillWidth = (int) (width * this.fraction);
            if (fillWidth < 2) {
                fillWidth = 2;
            }
            layoutParams.width = fillWidth;
            fill.setLayoutParams(layoutParams);
        }
    }
}
