// Stand-in for Cloud Firestore's DocumentViewChange (not served): its type and document.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.Document;

public final class DocumentViewChange {
    public enum Type {
        REMOVED, ADDED, MODIFIED, METADATA
    }

    public final Type type;
    public final Document document;

    public DocumentViewChange(Type type, Document document) {
        this.type = type;
        this.document = document;
    }
}
