// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner touches
package remote;

public abstract class AbstractStream {
    public static long healthCheckDelay;
    public StreamState state;
    public Backoff backoff;
    public Object healthCheck;
    public async.AsyncQueue workerQueue;

    public interface Backoff {
        void reset();
    }
}
