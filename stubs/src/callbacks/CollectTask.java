// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (the collect-garbage lambda)
package callbacks;

public final class CollectTask {
    public CollectTask(int kind, Object collector, Object policy) {
    }
}
