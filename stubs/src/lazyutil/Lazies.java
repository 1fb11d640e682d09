/*
 * Language layer: a readable rename of kotlin.LazyKt; lazyOf(init) = lazy(LazyThreadSafetyMode.NONE,
 * init). Hands on to the real function.
 */
package lazyutil;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import lazycore.LazyHolder;

public final class Lazies {
    private Lazies() {
    }

    public static LazyHolder lazyOf(Function0<?> initializer) {
        return new LazyHolder(LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer));
    }
}
