/*
 * Stand-in for Firebase's ImmutableSortedMap (Firestore, not served) under the shrunk name the app
 * uses: f get, d containsKey, l indexOf, m insert; m and remove return a new map.
 */
package F3;

import java.util.Comparator;
import java.util.TreeMap;

public final class c_2<K, V> {
    private final TreeMap<K, V> map;

    public c_2(Comparator<? super K> order) {
        this.map = new TreeMap<>(order);
    }

    private c_2(TreeMap<K, V> map) {
        this.map = map;
    }

    public V f(K key) {
        return map.get(key);
    }

    public boolean d(K key) {
        return map.containsKey(key);
    }

    public int l(K key) {
        return map.containsKey(key) ? map.headMap(key).size() : -1;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public c_2<K, V> m(K key, V value) {
        TreeMap<K, V> copy = new TreeMap<>(map);
        copy.put(key, value);
        return new c_2<>(copy);
    }

    public c_2<K, V> remove(K key) {
        TreeMap<K, V> copy = new TreeMap<>(map);
        copy.remove(key);
        return new c_2<>(copy);
    }
}
