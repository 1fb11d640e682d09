// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches: merged LocalDocumentsView (case 5) and AsyncQueue.DelayedTask (case 10)
package data;

import java.util.Map;

public class ProfileDao {
    public Object queue;
    public Object future;
    public Object task;

    public ProfileDao(DocumentCache documents, storage.MutationStore mutations, DocumentCache overlays, storage.IndexStore indexes) {
    }

    public void recalculate(Map documents) {
    }

    public void cancelFuture() {
    }
}
