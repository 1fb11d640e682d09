// Stub for play-services-base Api (not served), under its shrunk name: the constructor WorkAccount calls
package com.google.android.gms.common.api;

public final class i_2 {
    public i_2(String name, Object clientBuilder, h_2 clientKey) {
    }
}
