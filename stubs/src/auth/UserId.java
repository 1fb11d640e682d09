// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (auth.User)
package auth;

public final class UserId {
    public UserId(String uid) {
    }
}
