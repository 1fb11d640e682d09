// Stub for protobuf-lite's Internal (not served), under its real name; only the member app/watch touches (the IntList interface)
package com.google.protobuf;

public final class Internal {
    private Internal() {
    }

    public interface IntList {
    }
}
