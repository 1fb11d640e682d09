// Stub for gRPC-okhttp OkHttpWritableBuffer (not a dependency of this build): the constructor
package io.grpc.okhttp;

import okio.Buffer;

public final class OkHttpWritableBuffer {
    public OkHttpWritableBuffer(Buffer buffer, int capacity) {
    }
}
