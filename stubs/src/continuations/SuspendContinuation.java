/*
 * Language layer: readable name of kotlin.coroutines.jvm.internal.ContinuationImpl, the base of a
 * suspend-function state machine.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendContinuation extends ContinuationImpl {

    @SuppressWarnings("unchecked")
    public SuspendContinuation(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
