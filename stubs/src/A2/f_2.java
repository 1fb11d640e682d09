/*
 * Two argument checks of the kind androidx.core.util.Preconditions holds,
 * still called by f3.MixedCallbacks:
 *   e(message, check) Preconditions.checkArgument, arguments swapped
 *   f(value)          Preconditions.checkArgumentNonnegative
 */
package A2;

public final class f_2 {
    private f_2() {
    }

    public static void e(String message, boolean check) {
        if (!check) {
            throw new IllegalArgumentException(message);
        }
    }

    public static int f(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
