// Stub for library lambdas (Firestore's index backfill, a serial work queue's task; not served), under the name TaskRunner uses
package callbacks;

public final class CallbackTask {
    public CallbackTask(Object owner, int kind) {
    }
}
