// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner touches
package async;

public abstract class AsyncQueue {
    public abstract Object schedule(TimerId timerId, long delayMs, Runnable task);

    public abstract void verifyIsCurrentThread();
}
