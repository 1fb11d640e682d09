// Stub for an R8-merged androidx.core impl class (SoftwareKeyboardControllerCompat Impl20/Impl30 shape), under its shrunk name: the (Object, int) constructor app/insets and f3 call
package B;

public class b_2 {
    public b_2(Object owner, int kind) {
    }
}
