/*
 * Language layer: shrunk name of the flow that kotlinx.coroutines.flow combine(flows…, transform)
 * builds: the transform is a suspend lambda taking one value per flow. Hands on to the real
 * combine of that arity.
 */
package z5;

import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public class I_2 implements Flow<Object> {
    private final Flow<Object> combined;

    public I_2(Flow[] flows, Function transform) {
        switch (flows.length) {
            case 3 -> combined = FlowKt.combine(flows[0], flows[1], flows[2], (Function4) transform);
            case 5 -> combined = FlowKt.combine(flows[0], flows[1], flows[2], flows[3], flows[4], (Function6) transform);
            default -> throw new IllegalArgumentException("combine of " + flows.length + " flows");
        }
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return combined.collect(collector, continuation);
    }
}
