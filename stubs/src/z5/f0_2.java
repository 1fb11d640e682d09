/*
 * Language layer: shrunk name of kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl); m is
 * updateState, with a null expected value a plain set, j is getValue and k is setValue. Wraps the real
 * MutableStateFlow and hands every member on to it.
 */
package z5;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class f0_2 implements MutableStateFlow<Object> {
    private final MutableStateFlow<Object> state;

    public f0_2(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    public final boolean m(Object expected, Object value) {
        if (expected == null) {
            state.setValue(value);
            return true;
        }
        return state.compareAndSet(expected, value);
    }

    public final Object j() {
        return state.getValue();
    }

    public final void k(Object value) {
        state.setValue(value);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return state.compareAndSet(expect, update);
    }

    @Override
    public List<Object> getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return state.collect(collector, continuation);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return state.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return state.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return state.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        state.resetReplayCache();
    }
}
