/*
 * Language layer: shrunk name of kotlin.coroutines.jvm.internal.ContinuationImpl, the base of the
 * app's suspend-function state machines. It is the real class, so the real machinery resumes it.
 */
package f5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements d5.d_2 {

    @SuppressWarnings("unchecked")
    public c_2(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
