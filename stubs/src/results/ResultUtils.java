/*
 * Language layer: a readable rename of kotlin.ResultKt.throwOnFailure. Hands on to the real
 * function.
 */
package results;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
