/*
 * Language layer: readable name of the scope CoroutineScope(context) builds
 * (kotlinx.coroutines.internal.ContextScope). Wraps the real scope and hands its context on.
 */
package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeImpl implements CoroutineScope {
    private final CoroutineScope scope;

    public CoroutineScopeImpl(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
