/*
 * Language layer: readable holder of the SharingStarted policy the view models give stateIn, the
 * same as z5.W_2.a().
 */
package flow;

import kotlinx.coroutines.flow.SharingStarted;

public final class SharingPolicy {
    private SharingPolicy() {
    }

    public static SharingStarted defaultPolicy() {
        return z5.W_2.a();
    }
}
