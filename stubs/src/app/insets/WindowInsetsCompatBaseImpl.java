// Stub for an androidx.core WindowInsetsCompat internal (its impl classes are package-private), under the name app/insets uses; only the members it touches (WindowInsetsCompat.BuilderImpl)
package app.insets;

public class WindowInsetsCompatBaseImpl {
    public WindowInsetsCompat build() {
        WindowInsetsCompat compat = new WindowInsetsCompat();
        compat.impl = new WindowInsetsCompatBase(compat);
        return compat;
    }
}
