// Stub for a Google datatransport internal (Firebase telemetry; not served), under the name app/scheduler uses; only the members it touches (SchedulerConfig.ConfigValue)
package app.scheduler;

public abstract class DelaySettings {
    public long baseDelay;
    public long maxDelay;
}
