/*
 * Outline with rounded corners of the given radius over the whole view, so a view that clips to its
 * outline (posters, movie and series cards) shows rounded corners. The kind tells the merged callers
 * apart; all of them round the same way.
 */
package app.home;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundedOutlineProvider(float radius, int kind) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
