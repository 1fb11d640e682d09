// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner case 3 touches: IndexBackfiller.Scheduler
package storage;

public abstract class IndexBackfillerScheduler {
    public Object backfiller;
    public Object asyncQueue;
}
