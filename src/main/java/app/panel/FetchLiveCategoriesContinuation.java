/*
 * Resumable frame for PanelApi2.fetchLiveStreams. Each resume stores the delivered value
 * in result, sets the flag in label and re-runs the repository method with this frame as its
 * continuation.
 */
package app.panel;

import result.BoxedResult;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLiveCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi2 repository;

    public FetchLiveCategoriesContinuation(PanelApi2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        label |= 0x80000000;
        Object outcome = repository.fetchLiveStreams(null, null, null, null, this);
        // Suspension propagates unchanged, and a completed value is wrapped in BoxedResult for the
        // caller.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new BoxedResult(outcome);
    }
}
