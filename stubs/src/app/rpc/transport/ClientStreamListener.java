// Stub for a gRPC internal (not served, used under Firestore): ClientStreamListener, the type NoopListener.start takes
package app.rpc.transport;

public interface ClientStreamListener {
}
