// Language layer: the shrunk holder where R8 put the equality of two unboxed enums (ordinals): a.
package u;

public final class e_2 {
    public static boolean a(int first, int second) {
        return first == second;
    }
}
