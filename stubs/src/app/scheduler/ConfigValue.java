// Stub for a Google datatransport internal (Firebase telemetry; not served): SchedulerConfig.ConfigValue, with the members app/scheduler touches
package app.scheduler;

public abstract class ConfigValue {
    public long delta;
    public long maxAllowedDelay;
}
