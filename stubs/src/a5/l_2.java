/*
 * Language layer: shrunk name of kotlin.collections.CollectionsKt (the __IterablesKt part);
 * X = collectionSizeOrDefault(items, 10), the default inlined by R8. Hands on to the real class.
 */
package a5;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static int X(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
