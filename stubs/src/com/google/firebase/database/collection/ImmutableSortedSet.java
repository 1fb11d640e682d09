// Stand-in for Firebase's ImmutableSortedSet (Firestore, not served): map, the map behind it;
// insert and remove return a new set.
package com.google.firebase.database.collection;

public final class ImmutableSortedSet<E> {
    public final ImmutableSortedMap<E, Boolean> map;

    public ImmutableSortedSet(ImmutableSortedMap<E, Boolean> map) {
        this.map = map;
    }

    public ImmutableSortedSet<E> insert(E element) {
        return new ImmutableSortedSet<>(map.insert(element, true));
    }

    public ImmutableSortedSet<E> remove(E element) {
        return new ImmutableSortedSet<>(map.remove(element));
    }
}
