/*
 * Keeps the player screen's top bar in step with the PlayerView controller: shown when the
 * controller shows (a key press), hidden when it hides (its own timeout), so the bar and the
 * transport controls come and go together; a shown controller cancels the pending auto-hide.
 */
package app.controls;

import android.view.View;

import androidx.media3.ui.PlayerView;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

public final class ControllerVisibilityListener implements PlayerView.ControllerVisibilityListener {
    public final MediaPlayerActivity activity;

    public ControllerVisibilityListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        View controls = activity.controlsView;
        if (controls != null) {
            controls.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            activity.handler.removeCallbacks(activity.hideRunnable);
        }
    }
}
