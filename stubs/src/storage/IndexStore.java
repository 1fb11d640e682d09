// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (IndexManager)
package storage;

public interface IndexStore {
}
