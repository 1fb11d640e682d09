// Stand-in for Cloud Firestore's DocumentSet (not served): keyIndex by key, sortedSet in query
// order; remove drops a key.
package com.google.firebase.firestore.model;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.database.collection.ImmutableSortedSet;

public final class DocumentSet {
    public final ImmutableSortedMap keyIndex;
    public final ImmutableSortedSet sortedSet;

    public DocumentSet(ImmutableSortedMap keyIndex, ImmutableSortedSet sortedSet) {
        this.keyIndex = keyIndex;
        this.sortedSet = sortedSet;
    }

    public DocumentSet remove(DocumentKey key) {
        Document document = (Document) keyIndex.get(key);
        return document == null ? this : new DocumentSet(keyIndex.remove(key), sortedSet.remove(document));
    }
}
