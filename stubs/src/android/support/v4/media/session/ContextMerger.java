/*
 * Language layer: readable name of kotlin.coroutines.CoroutineContext.plus, which R8 moved into
 * this support package. Hands on to the real plus.
 */
package android.support.v4.media.session;

import kotlin.coroutines.CoroutineContext;

public final class ContextMerger {
    private ContextMerger() {
    }

    public static CoroutineContext merge(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
