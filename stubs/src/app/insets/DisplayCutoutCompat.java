// Stub for an androidx.core WindowInsetsCompat internal (its impl classes are package-private), under the name app/insets uses; only the members it touches (DisplayCutoutCompat wraps the platform cutout)
package app.insets;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public DisplayCutoutCompat(DisplayCutout cutout) {
    }
}
