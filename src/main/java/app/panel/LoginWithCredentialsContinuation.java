/*
 * Resumable frame for PanelApi.loginWithCredentials. Each resume keeps the delivered value in
 * result, flags label and re-enters the api method with this frame as its continuation.
 */
package app.panel;

import result.BoxedResult;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginWithCredentialsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi api;

    public LoginWithCredentialsContinuation(PanelApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        label |= 0x80000000;
        Object outcome = api.loginWithCredentials(null, null, null, this);
        // The suspension marker is passed straight up so the caller suspends too. Any finished
        // value is boxed in BoxedResult.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new BoxedResult(outcome);
    }
}
