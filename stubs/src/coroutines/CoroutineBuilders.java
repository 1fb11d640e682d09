/*
 * Language layer: readable name of kotlinx.coroutines builders: launch is launch$default without
 * its trailing Object, createScope is CoroutineScope(context), newJob is SupervisorJob() (the
 * application scope carries an exception handler, which only a supervisor lets its children use).
 * Hands on to the real ones.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import scopes.CoroutineScopeImpl;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return w5.D_2.p(scope, context, start, block, defaults);
    }

    public static CoroutineScopeImpl createScope(CoroutineContext context) {
        return new CoroutineScopeImpl(CoroutineScopeKt.CoroutineScope(context));
    }

    public static CompletableJob newJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
