// Stub for a gRPC internal (not served, used under Firestore), under the name the first-commit files use; only the members they touch (KeepAliveManager.ClientKeepAlivePinger and its transport)
package app.rpc.transport;

public abstract class ConnectionHandler {
    public ConnectionHandler transport;
    public Object lifecycle;
}
