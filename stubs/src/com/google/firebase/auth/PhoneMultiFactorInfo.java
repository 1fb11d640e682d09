// Stub for Firebase Auth's PhoneMultiFactorInfo (not served): enrollment time, uid, display name, phone
package com.google.firebase.auth;

public final class PhoneMultiFactorInfo extends MultiFactorInfo {
    public PhoneMultiFactorInfo(long enrollmentTime, String uid, String displayName, String phoneNumber) {
    }
}
