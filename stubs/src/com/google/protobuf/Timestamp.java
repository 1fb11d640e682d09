// Stub for protobuf's Timestamp message (not a dependency of this build), as app/watch uses it
package com.google.protobuf;

public final class Timestamp extends GeneratedMessageLite {
    private static final Timestamp DEFAULT_INSTANCE = new Timestamp();

    public static Timestamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException();
    }
}
