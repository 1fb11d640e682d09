// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner case 5 touches: LocalDocumentsView
package data;

import java.util.Map;

public class LocalDocumentsView {
    public LocalDocumentsView(DocumentCache documents, storage.MutationQueue mutations, DocumentCache overlays, storage.IndexManager indexes) {
    }

    public void recalculateAndSaveOverlays(Map documents) {
    }
}
