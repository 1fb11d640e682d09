// Stand-in for Cloud Firestore's DocumentKey (not served), ordered by path.
package com.google.firebase.firestore.model;

public final class DocumentKey implements Comparable<DocumentKey> {
    public final ResourcePath path;

    public DocumentKey(String path) {
        this.path = new ResourcePath(path);
    }

    @Override
    public int compareTo(DocumentKey other) {
        return path.path.compareTo(other.path.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && ((DocumentKey) other).path.path.equals(path.path);
    }

    @Override
    public int hashCode() {
        return path.path.hashCode();
    }
}
