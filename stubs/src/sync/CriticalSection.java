// Stub for a Google datatransport internal (Firebase telemetry; not served): SynchronizationGuard.CriticalSection, with the members app/scheduler touches
package sync;

public interface CriticalSection {
    Object execute();
}
