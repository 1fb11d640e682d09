// Stub for Firebase Auth's PhoneMultiFactorInfo (not served): enrollment time, uid, display name, phone
package B3;

public final class v_2 extends q_2 {
    public v_2(long enrollmentTime, String uid, String displayName, String phoneNumber) {
    }
}
