// Stub for a gRPC internal (not served, used under Firestore), under the name the first-commit files use; only the members they touch (the ClientStreamListener start() takes)
package app.rpc.transport;

public interface Decompressor {
}
