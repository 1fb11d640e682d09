/*
 * Collector of the preferences DataStore's data: each Preferences it emits is turned into a
 * Snapshot and handed on to the downstream collector (ContextHolder's settings flow). load is the
 * emit body; ConfigLoadContinuation is its frame when the downstream suspends.
 */
package app.storage;

import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector implements FlowCollector<Object> {
    public final FlowCollector<Object> downstream;

    public MappingCollector(FlowCollector<Object> downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return load(value, continuation);
    }

    public Object load(Object value, Continuation continuation) {
        ConfigLoadContinuation frame;
        // A resumed frame comes back with label's sign bit set; anything else starts afresh.
        if (continuation instanceof ConfigLoadContinuation resumed && (resumed.label & Integer.MIN_VALUE) != 0) {
            frame = resumed;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ConfigLoadContinuation(this, continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            if (downstream.emit(new Snapshot((Preferences) value), frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        return Unit.INSTANCE;
    }
}
