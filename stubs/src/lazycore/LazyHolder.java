/*
 * Language layer: a readable rename of kotlin.Lazy, the value lazyutil.Lazies.lazyOf returns. Wraps
 * the real lazy; it is also a Z4.d_2, the shrunk name of the same interface.
 */
package lazycore;

import kotlin.Lazy;

public class LazyHolder implements Z4.d_2 {
    private final Lazy<?> lazy;

    public LazyHolder(Lazy<?> lazy) {
        this.lazy = lazy;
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
