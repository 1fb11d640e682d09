// Stand-in for Cloud Firestore's ListenerRegistration (not served): remove() stops the listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
