// Stub for a Firebase Auth internal (not served), the enrolled-factor record AppHelpers converts
package com.google.android.gms.internal.firebase_auth_api;

public abstract class zzafq {
    public abstract long zza();

    public abstract Object zzb();

    public abstract String zzc();

    public abstract String zzd();

    public abstract String zze();
}
