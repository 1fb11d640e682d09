/*
 * Language layer: shrunk name of kotlin.SynchronizedLazyImpl, the lazy {} value. Hands on to the
 * real lazy (LazyKt.lazy, synchronized) through lazycore.LazyHolder.
 */
package Z4;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import lazycore.LazyHolder;

public final class i_2 extends LazyHolder {
    public i_2(Function0<?> initializer) {
        super(LazyKt.lazy(initializer));
    }
}
