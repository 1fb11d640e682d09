/*
 * Builds the static WorkAccount.API descriptor once at class load, from a new b_2(2) and a fresh
 * h_2 key.
 */
package app.auth.workaccount;

import H2.b_2;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccount {
    public static final i_2 API;

    static {
        h_2 key = new h_2();
        API = new i_2("WorkAccount.API", new b_2(2), key);
        new zzal();
    }
}
