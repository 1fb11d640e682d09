// Stub for protobuf-lite's RawMessageInfo (not a dependency of this build), as app/watch uses it
package com.google.protobuf;

public final class RawMessageInfo {
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    }
}
