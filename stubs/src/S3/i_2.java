// Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: DocumentSet, a by
// key, b in query order; d removes a key.
package S3;

public final class i_2 {
    public final F3.c_2 a;
    public final F3.e_2 b;

    public i_2(F3.c_2 byKey, F3.e_2 sorted) {
        this.a = byKey;
        this.b = sorted;
    }

    public i_2 d(h_2 key) {
        k document = (k) a.f(key);
        return document == null ? this : new i_2(a.remove(key), b.remove(document));
    }
}
