// Stub for a gRPC internal (not served, used under Firestore), under the name the first-commit files use; only the members they touch (io.grpc.Deadline)
package rpc;

public abstract class Deadline {
}
