// Stand-in for Cloud Firestore's EventListener (not served): onEvent gets a snapshot or an error.
package com.google.firebase.firestore;

public interface EventListener {
    void onEvent(Object value, FirebaseFirestoreException error);
}
