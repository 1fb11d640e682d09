// Stub for a gRPC internal (not served, used under Firestore), under the name the first-commit files use; only the members they touch (io.grpc.Status)
package rpc;

public abstract class Status {
    public static Status defaultStatus;
    public static Status errorStatus;

    public abstract Status withDescription(String description);
}
