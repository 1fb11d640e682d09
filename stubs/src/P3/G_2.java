/*
 * Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: ViewSnapshot. a is
 * the query (b() its document order), c the documents before, d the changes, e fromCache, f the
 * keys with pending writes, h excludesMetadataChanges.
 */
package P3;

import java.util.ArrayList;
import java.util.Comparator;

public final class G_2 {
    public final Query a;
    public final S3.i_2 c;
    public final ArrayList d;
    public final boolean e = false;
    public final F3.e_2 f;
    public final boolean h = true;

    public G_2(Comparator<S3.k> order, S3.i_2 before, ArrayList<h_2> changes, F3.e_2 mutatedKeys) {
        this.a = new Query(order);
        this.c = before;
        this.d = changes;
        this.f = mutatedKeys;
    }

    public static final class Query {
        private final Comparator<S3.k> order;

        Query(Comparator<S3.k> order) {
            this.order = order;
        }

        public Comparator<S3.k> b() {
            return order;
        }
    }
}
