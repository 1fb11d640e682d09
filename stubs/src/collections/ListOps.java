/*
 * Language layer: a readable rename of kotlin.collections.CollectionsKt. joinToString keeps the
 * shape of joinToString$default with limit and truncated dropped: mask bits 1 separator, 2 prefix,
 * 4 postfix, 32 transform take their defaults. Hands on to the real class.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListOps {
    private ListOps() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator,
            CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        return a5.j.g0(items, separator, prefix, postfix, transform, mask);
    }
}
