// Stand-in for Cloud Firestore's Document (not served): its key and its fields (data).
package com.google.firebase.firestore.model;

import com.google.gson.JsonObject;

public final class Document {
    public final DocumentKey key;
    public final JsonObject data;

    public Document(DocumentKey key, JsonObject data) {
        this.key = key;
        this.data = data;
    }
}
