// Stub for a merged library lambda (Firestore / serial work queue; not served), under the name TaskRunner uses
package callbacks;

public final class CallbackTask {
    public CallbackTask(Object owner, int kind) {
    }
}
