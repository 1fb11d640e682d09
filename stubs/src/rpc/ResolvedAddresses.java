// Stub for a gRPC internal (not a dependency of this build; used under Firestore): LoadBalancer.ResolvedAddresses, with the members TaskRunner and its neighbours touch
package rpc;

public abstract class ResolvedAddresses {
}
