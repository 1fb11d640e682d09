// Stand-in for Firebase's ImmutableSortedSet (Firestore, not served) under the shrunk name the app
// uses: a the map behind it, d insert; d and remove return a new set.
package F3;

public final class e_2<E> {
    public final c_2<E, Boolean> a;

    public e_2(c_2<E, Boolean> map) {
        this.a = map;
    }

    public e_2<E> d(E element) {
        return new e_2<>(a.m(element, true));
    }

    public e_2<E> remove(E element) {
        return new e_2<>(a.remove(element));
    }
}
