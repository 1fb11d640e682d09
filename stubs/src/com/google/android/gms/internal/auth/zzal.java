// Stub for a play-services-auth internal (not served), under its name in the published library
package com.google.android.gms.internal.auth;

public final class zzal {
}
