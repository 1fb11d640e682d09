// Stub for a gRPC internal (not a dependency of this build; used under Firestore): ClientStreamListener, the type NoopListener.start takes
package app.rpc.transport;

public interface ClientStreamListener {
}
