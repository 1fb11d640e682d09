// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (IndexBackfiller)
package storage;

public abstract class IndexFiller {
    public static long repeatDelay;
    public SqlStore persistence;
}
