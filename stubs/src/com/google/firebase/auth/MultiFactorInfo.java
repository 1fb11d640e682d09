// Stub for Firebase Auth's MultiFactorInfo (not served), the factor type AppHelpers converts to
package com.google.firebase.auth;

public abstract class MultiFactorInfo {
}
