/*
 * Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: QuerySnapshot, b its
 * view snapshot, c the instance, d and e the document-change list its reader caches (e = 1: built).
 */
package N3;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

public final class y_2 {
    public final P3.G_2 b;
    public final FirebaseFirestore c;
    public List d;
    public int e;

    public y_2(P3.G_2 view, FirebaseFirestore firestore) {
        this.b = view;
        this.c = firestore;
    }
}
