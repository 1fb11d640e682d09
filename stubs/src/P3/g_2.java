// Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: DocumentViewChange.Type.
package P3;

public enum g_2 {
    REMOVED, ADDED, MODIFIED, METADATA
}
