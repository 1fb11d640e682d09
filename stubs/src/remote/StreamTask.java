// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (an AbstractStream lambda)
package remote;

public final class StreamTask implements Runnable {
    public StreamTask(AbstractStream stream, int kind) {
    }

    @Override
    public void run() {
    }
}
