// Stub for a protobuf-lite internal (not served), under the shrunk name app/watch uses; only the members it touches (DefaultInstanceBasedParser)
package com.google.protobuf;

public final class C_2 implements k0_2 {
    public C_2(D_2 defaultInstance) {
    }
}
