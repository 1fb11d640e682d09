// Stand-in for Cloud Firestore's MetadataChanges (not served): whether a listener hears metadata-only changes.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE, INCLUDE
}
