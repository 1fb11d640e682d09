// Stub for a protobuf-lite internal (not served), under the shrunk name app/watch uses; only the members it touches (RawMessageInfo)
package com.google.protobuf;

public final class o0_2 {
    public o0_2(D_2 defaultInstance, String info, Object[] objects) {
    }
}
