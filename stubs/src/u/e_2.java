// Language layer: the shrunk holder where R8 put the equality of two unboxed enums (ordinals): a;
// and the outline c = new StringBuilder(first).append(second).
package u;

public final class e_2 {
    public static boolean a(int first, int second) {
        return first == second;
    }

    public static StringBuilder c(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
