// Stub for Firestore Assert (not served): hardAssert, as TaskRunner calls it
package check;

public abstract class Assert {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
