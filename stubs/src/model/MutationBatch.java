// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner touches
package model;

import java.util.Set;

public interface MutationBatch {
    Set getKeys();
}
