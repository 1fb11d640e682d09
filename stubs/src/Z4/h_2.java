/*
 * Language layer: shrunk name of kotlin.Result, the boxed value; the same thing as Z4.Result.
 */
package Z4;

public final class h_2 extends Result {
    public h_2(Object value) {
        super(value);
    }
}
