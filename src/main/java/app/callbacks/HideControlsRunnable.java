/*
 * Merged Runnable told apart by kind. Kind 28: the player screen's auto-hide, posted on the
 * activity's handler 5 s after playback becomes ready; it hides the top bar (close, title, aspect,
 * audio and subtitles).
 */
package app.callbacks;

import android.view.View;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

public final class HideControlsRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public HideControlsRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 28: {
                View controls = ((MediaPlayerActivity) target).controlsView;
                if (controls != null) {
                    controls.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
