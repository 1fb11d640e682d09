// Stub for an R8-merged androidx.core impl (SoftwareKeyboardControllerCompat Impl30 shape) under its shrunk name: the (View, int) constructor and view field c
package O;

import android.view.View;

public final class v_2 {
    public View c;

    public v_2(View view, int kind) {
    }
}
