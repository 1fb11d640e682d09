/*
 * Library rename: play-services-basement's Preconditions under its shrunk name; d is
 * checkNotEmpty, h is checkNotNull. Hands on to the real class.
 */
package com.google.android.gms.common.internal;

public final class D_2 {
    private D_2() {
    }

    public static String d(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T h(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }
}
