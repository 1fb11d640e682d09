/*
 * Language layer: shrunk name of kotlin.Pair, with first and second renamed to the fields a and b.
 */
package Z4;

public final class f_2 {
    public final Object a;
    public final Object b;

    public f_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
