/*
 * Resumable frame for XtreamRepository.fetchShortEpg. A resume stores the delivered value, flags
 * label and calls fetchShortEpg again with this frame as its continuation.
 */
package app.panel;

import Z4.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchShortEpgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamRepository repository;

    public FetchShortEpgContinuation(XtreamRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        label |= 0x80000000;
        Object outcome = repository.fetchShortEpg(null, null, null, null, this);
        // Suspension propagates unchanged, and a finished value is boxed in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
