/*
 * Stand-in for Cloud Firestore's ViewSnapshot (not served): query (its comparator the document
 * order), oldDocuments the documents before, changes, isFromCache, mutatedKeys the keys with
 * pending writes, and excludesMetadataChanges.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.DocumentSet;

import java.util.ArrayList;
import java.util.Comparator;

public final class ViewSnapshot {
    public final Query query;
    public final DocumentSet oldDocuments;
    public final ArrayList changes;
    public final boolean isFromCache = false;
    public final ImmutableSortedSet<DocumentKey> mutatedKeys;
    public final boolean excludesMetadataChanges = true;

    public ViewSnapshot(Comparator<Document> order, DocumentSet oldDocuments, ArrayList<DocumentViewChange> changes, ImmutableSortedSet<DocumentKey> mutatedKeys) {
        this.query = new Query(order);
        this.oldDocuments = oldDocuments;
        this.changes = changes;
        this.mutatedKeys = mutatedKeys;
    }
}
