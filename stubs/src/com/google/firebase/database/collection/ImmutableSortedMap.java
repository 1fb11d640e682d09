/*
 * Stand-in for Firebase's ImmutableSortedMap (Firestore, not served): get, containsKey, indexOf,
 * insert and remove; insert and remove return a new map.
 */
package com.google.firebase.database.collection;

import java.util.Comparator;
import java.util.TreeMap;

public final class ImmutableSortedMap<K, V> {
    private final TreeMap<K, V> map;

    public ImmutableSortedMap(Comparator<? super K> order) {
        this.map = new TreeMap<>(order);
    }

    private ImmutableSortedMap(TreeMap<K, V> map) {
        this.map = map;
    }

    public V get(K key) {
        return map.get(key);
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public int indexOf(K key) {
        return map.containsKey(key) ? map.headMap(key).size() : -1;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * Copies the whole TreeMap, O(n); the library's larger maps are red-black trees that share
     * nodes, O(log n).
     */
    public ImmutableSortedMap<K, V> insert(K key, V value) {
        TreeMap<K, V> copy = new TreeMap<>(map);
        copy.put(key, value);
        return new ImmutableSortedMap<>(copy);
    }

    public ImmutableSortedMap<K, V> remove(K key) {
        TreeMap<K, V> copy = new TreeMap<>(map);
        copy.remove(key);
        return new ImmutableSortedMap<>(copy);
    }
}
