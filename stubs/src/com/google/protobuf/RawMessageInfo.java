// Stub for protobuf-lite's RawMessageInfo (not served), as app/watch uses it
package com.google.protobuf;

public final class RawMessageInfo {
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    }
}
