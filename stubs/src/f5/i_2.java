/*
 * Language layer: shrunk name of kotlin.coroutines.jvm.internal.SuspendLambda, the base of the
 * app's coroutine blocks. The real machinery calls create(Object, Continuation); that is handed on
 * to the create(Object, d5.d_2) the app overrides, with the completion seen as a d5.d_2.
 */
package f5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements d5.d_2 {

    @SuppressWarnings("unchecked")
    public i_2(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public d5.d_2 create(Object value, d5.d_2 completion) {
        // Not overridden: the real class reports it.
        return (d5.d_2) (Object) super.create(value, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        @SuppressWarnings("unchecked")
        Continuation<Unit> created = (Continuation<Unit>) (Continuation<?>) create(value, d5.d_2.of(completion));
        return created;
    }
}
