/*
 * Resumable frame for PanelApi.searchMovies. On resume it stores the incoming value in result,
 * flags label and calls searchMovies again.
 */
package app.panel;

import result.BoxedResult;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchMoviesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi api;

    public SearchMoviesContinuation(PanelApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        label |= 0x80000000;
        // A finished outcome is boxed in BoxedResult below.
        Object outcome = api.searchMovies(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new BoxedResult(outcome);
    }
}
