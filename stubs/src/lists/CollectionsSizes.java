/*
 * Language layer: a readable rename of kotlin.collections.CollectionsKt.collectionSizeOrDefault,
 * with the default size 10 inlined by R8. Hands on to the real class.
 */
package lists;

import kotlin.collections.CollectionsKt;

public final class CollectionsSizes {
    private CollectionsSizes() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
