/*
 * Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl (private in core),
 * the impl used below API 30 (f3.MixedCallbacks; app/insets.ViewHolder extends it): the
 * (Object, int) constructor, which keeps nothing.
 */
package keyboard;

public class SoftwareKeyboardControllerImpl {
    public SoftwareKeyboardControllerImpl(Object owner, int kind) {
    }
}
