// Stub for Firestore LruGarbageCollector.GCScheduler (not served), with the members TaskRunner case 4 touches
package storage;

public class GcScheduler {
    public Object collector;
    public Object policy;
    public Object queue;
    public boolean started;
}
