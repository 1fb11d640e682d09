/*
 * Language layer: shrunk holder of the kotlinx.coroutines.flow.SharingStarted policy the view
 * models give stateIn; taken as SharingStarted.Eagerly, as EpgViewModel uses.
 */
package z5;

import kotlinx.coroutines.flow.SharingStarted;

public final class W_2 {
    private W_2() {
    }

    public static SharingStarted a() {
        return SharingStarted.Companion.getEagerly();
    }
}
