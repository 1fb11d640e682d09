// Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: DocumentViewChange, a
// its type, b the document.
package P3;

public final class h_2 {
    public final g_2 a;
    public final S3.k b;

    public h_2(g_2 type, S3.k document) {
        this.a = type;
        this.b = document;
    }
}
