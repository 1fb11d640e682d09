/*
 * Language layer: readable holder of kotlinx.coroutines.flow functions: mutableState is
 * MutableStateFlow(value), stateIn and flowOn are the real ones. Hands on to them.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class Streams {
    private Streams() {
    }

    public static MutableStateStream mutableState(Object value) {
        return new MutableStateStream(value);
    }

    public static StateStream stateIn(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new StateStream(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    public static Flow<?> flowOn(Flow<?> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }
}
