/*
 * Library rename: androidx.core's ViewCompat under a shrunk name; i is getElevation. Hands on to
 * the real class.
 */
package O;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class G_2 {
    private G_2() {
    }

    public static float i(View view) {
        return ViewCompat.getElevation(view);
    }
}
