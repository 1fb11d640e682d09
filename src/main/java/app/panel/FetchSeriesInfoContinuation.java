/*
 * Resumable frame for PanelApi2.fetchSeriesInfo. Each resume records the delivered value,
 * flags label and calls fetchSeriesInfo again with this frame as its continuation.
 */
package app.panel;

import result.BoxedResult;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSeriesInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi2 repository;

    public FetchSeriesInfoContinuation(PanelApi2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        label |= 0x80000000;
        Object outcome = repository.fetchSeriesInfo(null, null, null, null, this);
        // Suspension goes straight back up, and a completed value is boxed in BoxedResult.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new BoxedResult(outcome);
    }
}
