// Stand-in for Cloud Firestore's QueryDocumentSnapshot (not served): a document of a query's result.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

public final class QueryDocumentSnapshot extends DocumentSnapshot {
    public QueryDocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document doc, boolean fromCache, boolean hasPendingWrites) {
        super(firestore, key, doc, fromCache, hasPendingWrites);
    }
}
