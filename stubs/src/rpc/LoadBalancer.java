// Stub for a gRPC internal (not a dependency of this build; used under Firestore): io.grpc.LoadBalancer, with the members TaskRunner and its neighbours touch
package rpc;

public abstract class LoadBalancer {
    public abstract Status acceptResolvedAddresses(ResolvedAddresses resolvedAddresses);

    public abstract void handleNameResolutionError(Status status);

    public abstract void handleResolvedAddresses(ResolvedAddresses resolvedAddresses);

    public abstract void shutdown();
}
