// Stub for a protobuf-lite internal (not served), under the shrunk name app/watch uses (Timestamp; x = getDefaultInstance)
package com.google.protobuf;

public final class z0_2 extends D_2 {
    private static final z0_2 DEFAULT_INSTANCE = new z0_2();

    public static z0_2 x() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object j(int method) {
        throw new UnsupportedOperationException();
    }
}
