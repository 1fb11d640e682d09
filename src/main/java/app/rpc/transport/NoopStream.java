/*
 * Load balancer that does nothing: accepting resolved addresses always returns OK, and name
 * resolution errors, resolved addresses and shutdown are ignored.
 */
package app.rpc.transport;

public final class NoopStream extends rpc.LoadBalancer {
    @Override
    public final rpc.Status acceptResolvedAddresses(rpc.ResolvedAddresses resolvedAddresses) {
        return rpc.Status.OK;
    }

    @Override
    public final void handleNameResolutionError(rpc.Status error) {
    }

    @Override
    public final void handleResolvedAddresses(rpc.ResolvedAddresses resolvedAddresses) {
    }

    @Override
    public final void shutdown() {
    }
}
