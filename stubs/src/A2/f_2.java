/*
 * Language layer: an R8-merged holder of static helpers from several libraries under one shrunk
 * name:
 *   G(result)         kotlin.ResultKt.throwOnFailure
 *   m(exception)      kotlin.ResultKt.createFailure (a kotlin.Result.Failure)
 *   y(context)        Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled
 *   e(message, check) androidx.core.util.Preconditions.checkArgument, arguments swapped
 *   f(value)          androidx.core.util.Preconditions.checkArgumentNonnegative
 * The Kotlin ones hand on to the real functions. The app's hand-built component binds no
 * DisableFragmentGetContextFix value, and with none bound Hilt's documented default is not to use
 * the fix, so y answers true. e and f are the two argument checks themselves.
 */
package A2;

import android.content.Context;

import kotlin.ResultKt;

public final class f_2 {
    private f_2() {
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object m(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static boolean y(Context context) {
        return true;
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
