// Stub for an androidx.core WindowInsetsCompat internal (its impl classes are package-private), under the name app/insets uses; only the members it touches (WindowInsetsCompat)
package app.insets;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public WindowInsetsCompatBase impl;

    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets insets) {
        WindowInsetsCompat compat = new WindowInsetsCompat();
        compat.impl = new WindowInsetsCompatApi28(compat, insets);
        return compat;
    }
}
