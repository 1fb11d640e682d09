// Stub for an androidx.core ViewCompat impl class under its shrunk name: the static field a, touched only to initialise the class
package O;

public final class T_2 {
    public static final Object a = new Object();
}
