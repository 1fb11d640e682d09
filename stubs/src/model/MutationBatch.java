// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (MutationBatch)
package model;

import java.util.Set;

public interface MutationBatch {
    Set keys();
}
