// Stand-in for Cloud Firestore's Query (not served): only comparator, the order of its documents.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.Document;

import java.util.Comparator;

public final class Query {
    private final Comparator<Document> order;

    Query(Comparator<Document> order) {
        this.order = order;
    }

    public Comparator<Document> comparator() {
        return order;
    }
}
