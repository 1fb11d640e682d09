/*
 * UI layer: shrunk name of com.bumptech.glide.RequestManager, wrapping the real one: n(model) =
 * load, f(target) = clear.
 */
package com.bumptech.glide;

public final class o_2 {
    private final RequestManager manager;

    o_2(RequestManager manager) {
        this.manager = manager;
    }

    public l_2 n(Object model) {
        return new l_2(manager.load(model));
    }

    public void f(m_2 target) {
        manager.clear(target.a);
    }
}
