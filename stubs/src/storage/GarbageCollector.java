// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (LruGarbageCollector)
package storage;

public abstract class GarbageCollector {
    public SqlStore persistence;
}
