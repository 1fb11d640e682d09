/*
 * Resumable frame for PanelApi2.fetchLiveCategories. Each resume keeps the delivered value in
 * result, flags label and re-enters fetchLiveCategories with this frame as its continuation.
 */
package app.panel;

import result.BoxedResult;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSeriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi2 repository;

    public FetchSeriesContinuation(PanelApi2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        label |= 0x80000000;
        Object outcome = repository.fetchLiveCategories(null, null, null, this);
        // Passing the suspension marker up lets the caller suspend. Finished values are wrapped in
        // BoxedResult.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new BoxedResult(outcome);
    }
}
