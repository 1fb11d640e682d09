/*
 * Runnable whose behaviour depends on the constructor used: the delay form sets kind 0 and the
 * failure-cause form sets kind 1.
 */
package app.rpc.transport;

public final class KeepaliveTask implements Runnable {
    public final ClientKeepAlivePinger owner;
    public final int kind;

    public KeepaliveTask(ClientKeepAlivePinger owner, long delay) {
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
                ((link.ConnectionClientTransport) owner.transport.lifecycle).shutdownNow(rpc.Status.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
                return;
        }
    }

    public KeepaliveTask(ClientKeepAlivePinger owner, rpc.FailureCause cause) {
        this.kind = 1;
        this.owner = owner;
    }
}
