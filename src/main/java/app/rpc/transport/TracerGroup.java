/*
 * Groups a fixed array of client stream tracers with a shared cancelled flag, and passes a single
 * time value to every tracer in array order.
 */
package app.rpc.transport;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TracerGroup {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final rpc.ClientStreamTracer[] tracers;

    static {
        new TracerGroup(new rpc.ClientStreamTracer[0]);
    }

    public TracerGroup(rpc.ClientStreamTracer[] tracerArr) {
        this.tracers = tracerArr;
    }

    public final void notifyTracers(long time) {
        for (rpc.ClientStreamTracer tracer : this.tracers) {
            tracer.onTime(time);
        }
    }
}
