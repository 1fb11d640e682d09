/*
 * Builds the static WorkAccount.API descriptor once at class load, from a new WorkAccountClientBuilder(2) and a fresh
 * ClientKey key.
 */
package app.auth.workaccount;

import com.google.android.gms.auth.account.WorkAccountClientBuilder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccount {
    public static final Api API;

    static {
        ClientKey key = new ClientKey();
        API = new Api("WorkAccount.API", new WorkAccountClientBuilder(2), key);
        new zzal();
    }
}
