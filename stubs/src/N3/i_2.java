// Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: EventListener, a = onEvent.
package N3;

public interface i_2 {
    void a(Object value, p_2 error);
}
