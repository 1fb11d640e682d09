/*
 * Language layer: a readable rename of kotlin.collections.EmptyList, the same thing as a5.s_2.
 * Callers keep INSTANCE in a variable of this type and use it as a List.
 */
package collections;

public final class EmptyItems extends a5.s_2 {
    public static final EmptyItems INSTANCE = new EmptyItems();

    private EmptyItems() {
    }
}
