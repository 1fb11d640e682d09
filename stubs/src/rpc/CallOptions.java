// Stub for a gRPC internal (not served, used under Firestore), under the name the first-commit files use; only the members they touch (LoadBalancer.ResolvedAddresses)
package rpc;

public abstract class CallOptions {
}
