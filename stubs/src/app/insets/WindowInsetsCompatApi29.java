// Stub for an androidx.core WindowInsetsCompat internal (its impl classes are package-private), under the name app/insets uses; only the members it touches (WindowInsetsCompat.BuilderImpl29)
package app.insets;

public class WindowInsetsCompatApi29 extends WindowInsetsCompatBaseImpl {
}
