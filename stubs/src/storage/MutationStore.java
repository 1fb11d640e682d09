// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (MutationQueue)
package storage;

import java.util.List;

public interface MutationStore {
    List allBatches();
}
