// Stand-in for Cloud Firestore's DocumentChange (not served): type (1 ADDED, 2 MODIFIED, 3 REMOVED)
// and document, as the app's listener reads them.
package com.google.firebase.firestore;

public final class DocumentChange {
    public final int type;
    public final QueryDocumentSnapshot document;

    public DocumentChange(QueryDocumentSnapshot document, int type, int oldIndex, int newIndex) {
        this.type = type;
        this.document = document;
    }
}
