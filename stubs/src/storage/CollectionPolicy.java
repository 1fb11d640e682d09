// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (LruGarbageCollector.Params)
package storage;

public abstract class CollectionPolicy {
    public static long repeatDelay;
}
