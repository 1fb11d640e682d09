// Stub for a protobuf-lite internal (not served), under the shrunk name app/watch uses; only the members it touches (IntArrayList and its empty list d)
package com.google.protobuf;

public final class G_2 implements I_2 {
    public static final G_2 d = new G_2();
}
