// Stub for an androidx.core ViewCompat impl class: the static field INIT, touched only to initialise the class
package core;

public final class ViewCompatImpl {
    public static final Object INIT = new Object();
}
