/*
 * Carries resumption state for MappingCollector.load. On resume it stores the result, sets label's
 * sign bit and leaves the lower bits as they are. It then calls load again, passing itself, so
 * load can read label and result.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public int label;
    public final MappingCollector owner;
    public Object result;

    public ConfigLoadContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
