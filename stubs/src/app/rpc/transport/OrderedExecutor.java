// Stub for a gRPC internal (not a dependency of this build; used under Firestore), under the name the app's code uses; only the members they touch
package app.rpc.transport;

public abstract class OrderedExecutor {
    public OrderedExecutor delegate;

    public abstract void dispatch(Runnable task);
}
