// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (AbstractStream)
package remote;

public abstract class RemoteStream {
    public static long healthCheckDelay;
    public StreamState state;
    public Backoff backoff;
    public Object healthCheck;
    public async.AsyncQueue queue;

    public interface Backoff {
        void reset();
    }
}
