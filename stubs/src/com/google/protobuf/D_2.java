// Stub for a protobuf-lite internal (not served), under the shrunk name app/watch uses; only the members it touches (GeneratedMessageLite)
package com.google.protobuf;

public abstract class D_2 {
    // registerDefaultInstance
    public static void t(Class type, D_2 defaultInstance) {
    }

    // dynamicMethod
    public abstract Object j(int method);
}
