// Stub for the client builder play-services-auth hands WorkAccount's Api (an Api.AbstractClientBuilder,
// kind 2; not served)
package com.google.android.gms.auth.account;

public final class WorkAccountClientBuilder {
    public WorkAccountClientBuilder(int kind) {
    }
}
