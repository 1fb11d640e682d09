// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (Stream.State)
package remote;

public enum StreamState {
    Open
}
