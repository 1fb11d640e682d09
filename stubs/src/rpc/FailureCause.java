// Stub for a gRPC internal (not a dependency of this build; used under Firestore), under the name the app's code uses; only the members they touch
package rpc;

public abstract class FailureCause {
}
