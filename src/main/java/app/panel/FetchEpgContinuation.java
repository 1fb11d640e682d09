/*
 * Resumable frame for PanelApi2.fetchVodStreams. Each resume records the delivered value in
 * result, flags label and re-enters fetchVodStreams with this frame as its continuation.
 */
package app.panel;

import result.BoxedResult;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchEpgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi2 repository;

    public FetchEpgContinuation(PanelApi2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        label |= 0x80000000;
        Object outcome = repository.fetchVodStreams(null, null, null, null, this);
        // The suspension marker goes back as is, and anything else is wrapped in BoxedResult.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new BoxedResult(outcome);
    }
}
