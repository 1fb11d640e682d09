/*
 * Stand-in for Cloud Firestore's DocumentSnapshot (not served): key, and doc (null when there is no
 * document); getString and get(field, Class) read a field, getId is the key's last path segment.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DocumentSnapshot {
    public final FirebaseFirestore firestore;
    public final DocumentKey key;
    public final Document doc;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document doc, boolean fromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.doc = doc;
    }

    public final String getId() {
        return key.path.getLastSegment();
    }

    public final String getString(String field) {
        JsonElement value = value(field);
        return value == null ? null : value.getAsString();
    }

    public final <T> T get(String field, Class<T> valueType) {
        JsonElement value = value(field);
        return value == null ? null : new Gson().fromJson(value, valueType);
    }

    private JsonElement value(String field) {
        JsonElement value = doc == null ? null : doc.data.get(field);
        return value == null || value.isJsonNull() ? null : value;
    }
}
