// Stub for an androidx.core WindowInsetsCompat internal (its impl classes are package-private), under the name app/insets uses; only the members it touches (WindowInsetsCompat.Impl20)
package app.insets;

import android.view.WindowInsets;

public class WindowInsetsCompatApi21 extends WindowInsetsCompatBase {
    public final WindowInsets platformInsets;
    public androidx.core.graphics.Insets staticInsets;

    public WindowInsetsCompatApi21(WindowInsetsCompat owner, WindowInsets insets) {
        super(owner);
        this.platformInsets = insets;
    }
}
