// Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: FirebaseFirestoreException.
package N3;

public class p_2 extends Exception {
    public p_2(String message) {
        super(message);
    }
}
