/*
 * Language layer: a readable rename of kotlin.collections.ArraysKt.asList. Hands on to the real
 * class.
 */
package lists;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ListsKt {
    private ListsKt() {
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
