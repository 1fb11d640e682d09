// Stub for Firebase Auth's TotpMultiFactorInfo (not served): uid, display name, enrollment time, TOTP info
package com.google.firebase.auth;

public final class TotpMultiFactorInfo extends MultiFactorInfo {
    public TotpMultiFactorInfo(String uid, String displayName, long enrollmentTime, Object totpInfo) {
    }
}
