// Stub for a gRPC internal (not served, used under Firestore), under the name the first-commit files use; only the members they touch (ConnectionClientTransport)
package link;

public interface TransportLifecycle {
    void shutdown(rpc.Status status);
}
