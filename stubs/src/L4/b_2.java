/*
 * UI layer: shrunk name of dagger.hilt.internal.GeneratedComponentManager, whose
 * generatedComponent() R8 renamed c(). Implementers write either name; the other hands on to it,
 * so every L4.b_2 is also the real interface.
 */
package L4;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    default Object c() {
        return generatedComponent();
    }

    @Override
    default Object generatedComponent() {
        return c();
    }
}
