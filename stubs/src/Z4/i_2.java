/*
 * Language layer: shrunk name of kotlin.SynchronizedLazyImpl, the lazy {} value. Hands on to the
 * real lazy (LazyKt.lazy, synchronized).
 */
package Z4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class i_2 implements d_2 {
    private final Lazy<?> lazy;

    public i_2(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
