// Stub for a Google datatransport internal (Firebase telemetry; not served), under the name app/scheduler uses; only the members it touches (SynchronizationGuard.CriticalSection)
package sync;

public interface GuardedAction {
    Object perform();
}
