/*
 * Language layer: shrunk name of kotlin.collections.ArraysKt, with its members renamed.
 * Hands on to the real class.
 */
package a5;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class i_2 {
    private i_2() {
    }

    // filterNotNull (the callers keep the result as an ArrayList)
    public static <E> ArrayList<E> P(E[] array) {
        return new ArrayList<>(ArraysKt.filterNotNull(array));
    }

    // toList
    public static <E> List<E> T(E[] array) {
        return ArraysKt.toList(array);
    }
}
