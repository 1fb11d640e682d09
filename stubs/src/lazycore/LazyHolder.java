/*
 * Language layer: a readable rename of kotlin.Lazy, the value lazyutil.Lazies.lazyOf returns. Wraps
 * the real lazy.
 */
package lazycore;

import kotlin.Lazy;

public class LazyHolder implements Lazy<Object> {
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
