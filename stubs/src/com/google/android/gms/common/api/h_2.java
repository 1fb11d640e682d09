// Stub for play-services-base Api.ClientKey (not served), under its shrunk name
package com.google.android.gms.common.api;

public final class h_2 {
}
