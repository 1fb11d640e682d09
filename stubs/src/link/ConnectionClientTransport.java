// Stub for a gRPC internal (not a dependency of this build; used under Firestore): ConnectionClientTransport, with the members TaskRunner and its neighbours touch
package link;

public interface ConnectionClientTransport {
    void shutdownNow(rpc.Status status);
}
