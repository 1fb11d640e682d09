// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner case 10 touches: AsyncQueue.DelayedTask
package async;

public abstract class DelayedTask {
    public Object asyncQueue;
    public Object scheduledFuture;
    public Object task;

    public abstract void markDone();
}
