// Stub for play-services-base Api (not served): the constructor WorkAccount calls, and its ClientKey
package com.google.android.gms.common.api;

public final class Api {
    public Api(String name, Object clientBuilder, ClientKey clientKey) {
    }

    public static final class ClientKey {
    }
}
