// Stub for protobuf-lite's Internal (not a dependency of this build), under its real name; only the member app/watch touches (the IntList interface)
package com.google.protobuf;

public final class Internal {
    private Internal() {
    }

    public interface IntList {
    }
}
