/*
 * Resumable frame for PanelApi.searchSeries. On resume it stores the incoming value in result,
 * flags label and calls searchSeries again.
 */
package app.panel;

import result.BoxedResult;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchSeriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi api;

    public SearchSeriesContinuation(PanelApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        label |= 0x80000000;
        // Suspension goes up unchanged and a finished outcome is boxed in BoxedResult.
        Object outcome = api.searchSeries(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new BoxedResult(outcome);
    }
}
