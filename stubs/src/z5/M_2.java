/*
 * Language layer: shrunk name of kotlinx.coroutines.flow.StateFlow, as stateIn returns it. Wraps
 * the real StateFlow and hands every member on to it.
 */
package z5;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.Continuation;

public class M_2 implements StateFlow<Object> {
    private final StateFlow<Object> state;

    public M_2(StateFlow<Object> state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public List<Object> getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return state.collect(collector, continuation);
    }
}
