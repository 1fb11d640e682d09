/*
 * Library rename: androidx.core's DrawableCompat under a shrunk name; g is setTint. Hands on to
 * the real class.
 */
package H;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class a_2 {
    private a_2() {
    }

    public static void g(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
