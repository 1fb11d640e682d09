// Stand-in for Cloud Firestore's DocumentReference (not served): listen to one document of the
// stand-in's file, or change one of its fields (written back to the file).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public ListenerRegistration addSnapshotListener(EventListener listener) {
        return firestore.listen(path, false, listener);
    }

    public Task<Void> update(String field, Object value) {
        return firestore.update(path, field, value);
    }
}
