// Stub for Firebase Auth's TotpMultiFactorInfo (not served): uid, display name, enrollment time, TOTP info
package B3;

public final class y_2 extends q_2 {
    public y_2(String uid, String displayName, long enrollmentTime, Object totpInfo) {
    }
}
