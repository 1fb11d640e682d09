// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (OnlineStateTracker)
package remote;

public abstract class OnlineStateTracker {
    public Object onlineTimer;
    public int state;

    public abstract void logFailure(String message);

    public abstract void setState(int state);
}
