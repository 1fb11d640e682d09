// Stub for a gRPC internal (not served, used under Firestore): ConnectionClientTransport, with the members TaskRunner and its neighbours touch
package link;

public interface ConnectionClientTransport {
    void shutdownNow(rpc.Status status);
}
