/*
 * Runs one of two actions for a MoviesFragment, chosen by mode. Mode 0 calls onBackPressed() on
 * host.requireActivity().getOnBackPressedDispatcher(); any other mode requests focus on the rv_bs view inside
 * host.requireActivity(). Both return kotlin.Unit.INSTANCE.
 */
package app.movies.detail;

import android.view.View;

import app.movies.MoviesFragment;
import com.selvabex.saas.R;

import kotlin.jvm.functions.Function0;

/** Callback bound to a MoviesFragment; the mode selects the action that runs. */
public final class FocusTopAction implements Function0<Object> {
    public final int mode;
    public final MoviesFragment host;

    public FocusTopAction(MoviesFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                host.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                View selected = host.requireActivity().findViewById(R.id.rv_bs);
                // findViewById returns null when no view with that id is found, and the focus
                // request is then skipped.
                if (selected != null) {
                    selected.requestFocus();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
