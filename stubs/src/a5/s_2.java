/*
 * Language layer: shrunk name of kotlin.collections.EmptyList; a is its INSTANCE. Callers keep it
 * in variables of this type and use it as a List, so it is a List whose reads hand on to the real
 * empty list (CollectionsKt.emptyList()). collections.EmptyItems is the same thing.
 */
package a5;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

public class s_2 extends AbstractList<Object> implements RandomAccess {
    public static final s_2 a = new s_2();

    private static final List<Object> EMPTY = CollectionsKt.emptyList();

    protected s_2() {
    }

    @Override
    public Object get(int index) {
        return EMPTY.get(index);
    }

    @Override
    public int size() {
        return EMPTY.size();
    }
}
