// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (AsyncQueue)
package async;

public abstract class AsyncQueue {
    public abstract Object schedule(TimerId timerId, long delayMs, Runnable task);

    public abstract void verifyOnQueue();
}
