// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (AbstractStream.StreamObserver)
package flow;

public abstract class StreamListener {
    public Object stream;
}
