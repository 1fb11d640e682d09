/*
 * Language layer: an R8-merged holder of Kotlin standard library functions under a shrunk name:
 * q(init) = lazy(LazyThreadSafetyMode.NONE, init) (the same as lazyutil.Lazies.lazyOf), and
 * e(value, max) = coerceIn(value, 0, max) with the lower bound inlined. Hands on to the real
 * functions.
 */
package y2;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import lazyutil.Lazies;

public final class a_2 {
    private a_2() {
    }

    public static int e(int value, int max) {
        return RangesKt.coerceIn(value, 0, max);
    }

    public static Z4.d_2 q(Function0<?> initializer) {
        return Lazies.lazyOf(initializer);
    }
}
