/*
 * Animates a view's scale and elevation whenever its focus changes, choosing how far to enlarge it
 * from a case index fixed at construction.
 */
package app.home;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    /**
     * Index 0 enlarges to 1.08 on focus; any other value enlarges to 1.06.
     */
    public final int caseIndex;

    public FocusScaleListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    // Scales up and raises the focused view
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scaleFactor;
        switch (caseIndex) {
            case 0 -> {
                scaleFactor = hasFocus ? 1.08f : 1.0f;
                // Losing focus animates back to 1.0 over 120 ms and drops elevation to 0, so each
                // case undoes its own enlargement.
                view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(120L).start();
                view.setElevation(hasFocus ? 8.0f : 0.0f);
            }

            case 1 -> {
                scaleFactor = hasFocus ? 1.06f : 1.0f;
                view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(120L).start();
                view.setElevation(hasFocus ? 8.0f : 0.0f);
            }

            default -> {
                scaleFactor = hasFocus ? 1.06f : 1.0f;
                view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(120L).start();
                view.setElevation(hasFocus ? 8.0f : 0.0f);
            }
        }
    }
}
