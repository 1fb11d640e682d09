/*
 * Language layer: a readable rename of kotlin.ranges.RangesKt.until, returning the readable
 * ranges.IntRange around the real range.
 */
package numbers;

import kotlin.ranges.RangesKt;
import ranges.IntRange;

public final class Ranges {
    private Ranges() {
    }

    public static IntRange until(int start, int end) {
        return new IntRange(RangesKt.until(start, end));
    }
}
