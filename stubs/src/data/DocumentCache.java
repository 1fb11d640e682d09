// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (RemoteDocumentCache / DocumentOverlayCache)
package data;

import java.util.Map;
import java.util.Set;

public interface DocumentCache {
    Map getAll(Set keys);
}
