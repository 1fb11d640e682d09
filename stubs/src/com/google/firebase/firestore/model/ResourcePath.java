// Stand-in for Cloud Firestore's ResourcePath (not served): getLastSegment is the document id.
package com.google.firebase.firestore.model;

public final class ResourcePath {
    final String path;

    ResourcePath(String path) {
        this.path = path;
    }

    public String getLastSegment() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
