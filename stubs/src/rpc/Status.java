// Stub for a gRPC internal (not a dependency of this build; used under Firestore): io.grpc.Status, with the members TaskRunner and its neighbours touch
package rpc;

public abstract class Status {
    public static Status OK;
    public static Status UNAVAILABLE;

    public abstract Status withDescription(String description);
}
