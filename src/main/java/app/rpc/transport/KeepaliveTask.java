/*
 * Runnable whose behaviour depends on the constructor used: the delay form sets kind 0 and the
 * failure-cause form sets kind 1.
 */
package app.rpc.transport;

public final class KeepaliveTask implements Runnable {
    public final ConnectionHandler owner;
    public final int kind;

    public KeepaliveTask(ConnectionHandler owner, long delay) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 only dereferences owner, which fails with NullPointerException if owner
                // is null.
                owner.getClass();
                return;
            default:
                ((link.TransportLifecycle) owner.transport.lifecycle).shutdown(rpc.Status.errorStatus.withDescription("Keepalive failed. The connection is likely gone"));
                return;
        }
    }

    public KeepaliveTask(ConnectionHandler owner, rpc.FailureCause cause) {
        this.kind = 1;
        this.owner = owner;
    }
}
