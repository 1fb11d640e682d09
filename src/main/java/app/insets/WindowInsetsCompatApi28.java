/*
 * Adds display cutout support on top of WindowInsetsCompatApi21 by reading it from the wrapped
 * platform WindowInsets, and defines equality over the platform insets together with the
 * staticInsets field.
 */
package app.insets;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsCompatApi28 extends WindowInsetsCompatApi21 {
    public WindowInsetsCompatApi28(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        // Consumes the system window insets of the platform insets and wraps the resulting
        // platform object with a null view.
        return WindowInsetsCompat.toWindowInsetsCompat(null, this.platformInsets.consumeSystemWindowInsets());
    }

    public DisplayCutoutCompat getDisplayCutoutInfo() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // A platform result of null stays null rather than becoming an empty wrapper, the same
        // value the base class returns.
        return displayCutout == null ? null : new DisplayCutoutCompat(displayCutout);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompatApi28)) {
            return false;
        }
        WindowInsetsCompatApi28 windowInsetsCompatApi28 = (WindowInsetsCompatApi28) obj;
        if (!Objects.equals(this.platformInsets, windowInsetsCompatApi28.platformInsets) || !Objects.equals(this.staticInsets, windowInsetsCompatApi28.staticInsets)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes only the platform insets; objects equal under equals also have equal
        // platformInsets, so equal objects get equal hashes.
        return this.platformInsets.hashCode();
    }
}
