/*
 * Language layer: shrunk name of kotlin.collections.CollectionsKt (the __CollectionsKt part), with
 * its members renamed. Hands on to the real class.
 */
package a5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k {
    private k() {
    }

    // getLastIndex
    public static int U(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    // listOf(vararg)
    @SafeVarargs
    public static <T> List<T> V(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    // throwIndexOverflow
    public static void W() {
        CollectionsKt.throwIndexOverflow();
    }
}
