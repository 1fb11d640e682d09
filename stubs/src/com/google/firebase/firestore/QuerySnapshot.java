/*
 * Stand-in for Cloud Firestore's QuerySnapshot (not served): snapshot, its view snapshot, the
 * instance, and cachedChanges and cachedChangesMetadataState, the document-change list its reader
 * caches (cachedChangesMetadataState = 1: built).
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;

import java.util.List;

public final class QuerySnapshot {
    public final ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;
    public List cachedChanges;
    public int cachedChangesMetadataState;

    public QuerySnapshot(ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.snapshot = snapshot;
        this.firestore = firestore;
    }
}
