/*
 * Language layer: a readable rename of kotlin.ResultKt.createFailure. Hands on to the real
 * function; the failure it makes is a kotlin.Result.Failure.
 */
package errors;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
