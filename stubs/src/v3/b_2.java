// Stand-in for Firestore's Assert (not served) under the shrunk name the app uses: D is hardAssert.
package v3;

public final class b_2 {
    public static void D(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
