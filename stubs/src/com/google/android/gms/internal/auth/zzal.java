// Stub for a play-services-auth internal (not served), under its shrunk name
package com.google.android.gms.internal.auth;

public final class zzal {
}
