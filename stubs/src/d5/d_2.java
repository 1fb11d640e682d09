/*
 * Language layer: shrunk name of kotlin.coroutines.Continuation, as the app's compiled coroutine
 * classes type it. The real machinery hands real Continuations around; of() gives one that is not
 * already a d_2 to the app's typed signatures, passing getContext and resumeWith on to it.
 */
package d5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2 extends Continuation<Object> {

    static d_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        @SuppressWarnings("unchecked")
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new d_2() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
