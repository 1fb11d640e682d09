// Stub for a Google datatransport internal (Firebase telemetry; not served), under the name app/scheduler uses; only the members it touches (Uploader)
package app.scheduler;

public abstract class EventUploader {
    public Object eventStore;
    public WorkScheduler workScheduler;

    public interface WorkScheduler {
        void schedule(transport.EventContext context, int attempt, boolean force);
    }
}
