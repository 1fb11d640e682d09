// Stand-in for Cloud Firestore's CollectionReference (not served): listen to every document of one
// collection of the stand-in's file, in key order.
package com.google.firebase.firestore;

public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public ListenerRegistration addSnapshotListener(EventListener listener) {
        return firestore.listen(path, true, listener);
    }
}
