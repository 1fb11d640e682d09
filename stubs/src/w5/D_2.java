/*
 * Language layer: shrunk name of kotlinx.coroutines.BuildersKt; p is launch$default without its
 * trailing Object: bit 1 of defaults leaves the context out, bit 2 the start. Hands on to the
 * real launch.
 */
package w5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class D_2 {
    private D_2() {
    }

    public static y0_2 p(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return new y0_2(BuildersKt.launch(scope, context, start, block));
    }
}
