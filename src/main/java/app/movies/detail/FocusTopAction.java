/*
 * Runs one of two actions for a MoviesFragment, chosen by mode. Mode 0 calls onBackPressed() on
 * host.P().getOnBackPressedDispatcher(); any other mode requests focus on the rv_bs view inside
 * host.P(). Both return Z4.k.a.
 */
package app.movies.detail;

import android.view.View;

import app.movies.MoviesFragment;
import com.selvabex.saas.R;

/** Callback bound to a MoviesFragment; the mode selects the action that runs. */
public final class FocusTopAction implements m5.a_2 {
    public final int mode;
    public final MoviesFragment host;

    public FocusTopAction(MoviesFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                host.P().getOnBackPressedDispatcher().onBackPressed();
                return Z4.k.a;
            }
            default: {
                View selected = host.P().findViewById(R.id.rv_bs);
                // findViewById returns null when no view with that id is found, and the focus
                // request is then skipped.
                if (selected != null) {
                    selected.requestFocus();
                }
                return Z4.k.a;
            }
        }
    }
}
