/*
 * Back handling registered on an activity's OnBackPressedDispatcher. Kind 0 (LiveTvFragment): the
 * Live TV back handling (close the overlay, else ask to exit). Kind 2 (MainActivity): back from any
 * section other than Home goes to Home and marks its tile; back on Home closes the shell.
 */
package app.livetv;

import androidx.activity.OnBackPressedCallback;

import app.shell.Section;

import com.selvabex.saas.ui.shell.MainActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackPressCallback(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        if (kind == 0) {
            ((LiveTvFragment) owner).handleBackPress();
            return;
        }
        MainActivity activity = (MainActivity) owner;
        if (activity.currentSection != Section.HOME) {
            activity.showSection(Section.HOME);
            activity.updateDockSelection();
        } else {
            activity.finish();
        }
    }
}
