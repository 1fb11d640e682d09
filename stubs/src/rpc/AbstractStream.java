// Stub for a gRPC internal (not served, used under Firestore), under the name the first-commit files use; only the members they touch (io.grpc.LoadBalancer)
package rpc;

public abstract class AbstractStream {
    public abstract Status getStreamStatus(CallOptions options);

    public abstract void onStatus(Status status);

    public abstract void onHeaders(CallOptions options);

    public abstract void flushPending();
}
