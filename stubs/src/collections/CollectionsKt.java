/*
 * Language layer: a readable rename of kotlin.collections.CollectionsKt. getOrNull takes its
 * arguments in the order the callers use: index first. Hands on to the real class.
 */
package collections;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
