/*
 * Language layer: a readable rename of kotlin.collections.CollectionsKt.throwIndexOverflow.
 * Hands on to the real class.
 */
package collections;

import kotlin.collections.CollectionsKt;

public final class ListsKt {
    private ListsKt() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
