/*
 * Resumable frame for PanelApi2.fetchEpg. Each resume records the delivered value,
 * flags label and calls the repository method again with this frame as its continuation.
 */
package app.panel;

import result.BoxedResult;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchVodStreamsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi2 repository;

    public FetchVodStreamsContinuation(PanelApi2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        label |= 0x80000000;
        Object outcome = repository.fetchEpg(null, null, null, null, this);
        // A suspension marker is returned as is, and any other outcome is wrapped in BoxedResult.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new BoxedResult(outcome);
    }
}
