/*
 * Language layer: shrunk holder of kotlinx.coroutines.flow functions: c is MutableStateFlow(value),
 * q is stateIn(flow, scope, started, initialValue). Hands on to the real ones.
 */
package z5;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class T_2 {
    private T_2() {
    }

    public static f0_2 c(Object value) {
        return new f0_2(value);
    }

    public static M_2 q(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new M_2(FlowKt.stateIn(flow, scope, started, initialValue));
    }
}
