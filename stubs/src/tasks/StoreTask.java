// Stub for a Google datatransport internal (Firebase telemetry; not served), under the name app/scheduler uses; only the members it touches (a SQLiteEventStore lambda)
package tasks;

public final class StoreTask {
    public StoreTask(int kind, Object store, Object context) {
    }
}
