/*
 * Language layer: readable name of kotlinx.coroutines.BuildersKt; launch is launch$default without
 * its trailing Object, the same as w5.D_2.p.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return w5.D_2.p(scope, context, start, block, defaults);
    }
}
