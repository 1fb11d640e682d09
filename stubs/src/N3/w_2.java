// Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: QueryDocumentSnapshot.
package N3;

import com.google.firebase.firestore.FirebaseFirestore;

public final class w_2 extends h_2 {
    public w_2(FirebaseFirestore firestore, S3.h_2 key, S3.k document, boolean fromCache, boolean hasPendingWrites) {
        super(firestore, key, document, fromCache, hasPendingWrites);
    }
}
