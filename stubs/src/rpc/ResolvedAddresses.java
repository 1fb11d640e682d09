// Stub for a gRPC internal (not served, used under Firestore): LoadBalancer.ResolvedAddresses, with the members TaskRunner and its neighbours touch
package rpc;

public abstract class ResolvedAddresses {
}
