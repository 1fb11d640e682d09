// Stub for a Google datatransport internal (Firebase telemetry; not served): Uploader, with the members app/scheduler touches
package app.scheduler;

public abstract class Uploader {
    public Object eventStore;
    public WorkScheduler workScheduler;

    public interface WorkScheduler {
        void schedule(transport.TransportContext context, int attempt, boolean force);
    }
}
