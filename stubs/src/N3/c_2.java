// Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: DocumentChange, a its
// type (1 ADDED, 2 MODIFIED, 3 REMOVED), b the document.
package N3;

public final class c_2 {
    public final int a;
    public final w_2 b;

    public c_2(w_2 document, int type, int oldIndex, int newIndex) {
        this.a = type;
        this.b = document;
    }
}
