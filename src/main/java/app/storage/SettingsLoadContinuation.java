/*
 * Resumption holder for ContextHolder.resolve. On resume it records the result, sets label's sign
 * bit and calls resolve again with itself, from which resolve can read both values.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsLoadContinuation extends ContinuationImpl {
    public int label;
    public final ContextHolder owner;
    public Object result;

    public SettingsLoadContinuation(ContextHolder contextHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = contextHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
