// Stub for a gRPC internal (not a dependency of this build; used under Firestore): KeepAliveManager.ClientKeepAlivePinger and its transport, with the members TaskRunner and its neighbours touch
package app.rpc.transport;

public abstract class ClientKeepAlivePinger {
    public ClientKeepAlivePinger transport;
    public Object lifecycle;
}
