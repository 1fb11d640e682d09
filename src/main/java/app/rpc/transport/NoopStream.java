/*
 * Stream that does nothing: status queries always return the default status, and status, header
 * and flush calls are ignored.
 */
package app.rpc.transport;

public final class NoopStream extends rpc.AbstractStream {
    @Override
    public final rpc.Status getStreamStatus(rpc.CallOptions callOptions) {
        return rpc.Status.defaultStatus;
    }

    @Override
    public final void onStatus(rpc.Status status) {
    }

    @Override
    public final void onHeaders(rpc.CallOptions callOptions) {
    }

    @Override
    public final void flushPending() {
    }
}
