// Stub for androidx.core SoftwareKeyboardControllerCompat.Impl30 (private in core): the (View, int) constructor and the view field
package keyboard;

import android.view.View;

public final class SoftwareKeyboardControllerImpl30 {
    public View view;

    public SoftwareKeyboardControllerImpl30(View view, int kind) {
    }
}
