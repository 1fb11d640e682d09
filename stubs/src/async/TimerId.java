// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (AsyncQueue.TimerId)
package async;

public enum TimerId {
    INDEX_BACKFILL, GARBAGE_COLLECTION, HEALTH_CHECK_TIMEOUT
}
