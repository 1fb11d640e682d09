/*
 * Language layer: an R8-merged holder of static helpers under one shrunk name:
 *   e(message, check) androidx.core.util.Preconditions.checkArgument, arguments swapped
 *   f(value)          androidx.core.util.Preconditions.checkArgumentNonnegative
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
