// Stub for a Firestore 25.1.0 internal (not served), with the members TaskRunner touches
package auth;

public final class User {
    public User(String uid) {
    }
}
