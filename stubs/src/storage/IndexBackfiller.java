// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner touches
package storage;

public abstract class IndexBackfiller {
    public static long repeatDelay;
    public SQLitePersistence persistence;
}
