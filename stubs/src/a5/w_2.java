/*
 * Language layer: shrunk name of kotlin.collections.MapsKt (the __MapsJVMKt part); I = mapCapacity.
 * Hands on to the real class.
 */
package a5;

import kotlin.collections.MapsKt;

public final class w_2 {
    private w_2() {
    }

    public static int I(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
