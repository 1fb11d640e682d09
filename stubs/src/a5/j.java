/*
 * Language layer: shrunk name of kotlin.collections.CollectionsKt (the ___CollectionsKt part),
 * with its members renamed. Hands on to the real class. d0 takes its arguments in the order the
 * callers use: index first.
 */
package a5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j {
    private j() {
    }

    // contains
    public static <T> boolean Z(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    // distinct
    public static <T> List<T> a0(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    // first
    public static <T> T b0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    // firstOrNull
    public static <T> T c0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    // getOrNull(list, index), index first
    public static <T> T d0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /*
     * joinToString with its default mask; limit and truncated were dropped by R8. Mask bits: 1
     * separator, 2 prefix, 4 postfix, 32 transform take their defaults.
     */
    public static <T> String g0(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    // last
    public static <T> T h0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    // plus(Collection, Iterable)
    public static <T> ArrayList<T> i0(Collection<? extends T> items, Iterable<? extends T> others) {
        return new ArrayList<>(CollectionsKt.plus(items, others));
    }

    // sortedWith
    public static <T> List<T> l0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    // take
    public static <T> List<T> m0(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }
}
