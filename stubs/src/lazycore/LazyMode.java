/*
 * Language layer: a readable rename of kotlin.LazyThreadSafetyMode, for the one member the code
 * reads: the enum's value table $VALUES (a leftover of reading NONE). A Java enum cannot declare
 * $VALUES, so this is a class whose table holds one entry for each real mode.
 */
package lazycore;

import kotlin.LazyThreadSafetyMode;

public final class LazyMode {
    public static final LazyMode[] $VALUES;

    static {
        LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
        $VALUES = new LazyMode[modes.length];
        for (int i = 0; i < modes.length; i++) {
            $VALUES[i] = new LazyMode(modes[i]);
        }
    }

    public final LazyThreadSafetyMode mode;

    private LazyMode(LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
