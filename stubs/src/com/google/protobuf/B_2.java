// Stub for a protobuf-lite internal (not served), under the shrunk name app/watch uses; only the members it touches (GeneratedMessageLite.Builder: instance b, copyOnWrite e, build b)
package com.google.protobuf;

public abstract class B_2 {
    public D_2 b;

    public B_2(D_2 instance) {
        this.b = instance;
    }

    public void e() {
    }

    public D_2 b() {
        return b;
    }
}
