/*
 * A readable name for kotlin.Result's exceptionOrNull for a result held unboxed
 * (a value, or the kotlin.Result.Failure that ResultKt.createFailure made).
 */
package result;

import kotlin.Result;

public final class ResultWrapper {
    private ResultWrapper() {
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
