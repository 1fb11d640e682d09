/*
 * Language layer: shrunk name of kotlinx.coroutines.flow.FlowCollector; b is emit. The real
 * emit, called by the real flow machinery, is handed on to the b the app implements.
 */
package z5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface f_2 extends FlowCollector<Object> {

    Object b(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return b(value, continuation);
    }
}
