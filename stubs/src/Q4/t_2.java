// Stub for gRPC-okhttp OkHttpWritableBuffer (not served) under its shrunk name: the constructor
package Q4;

public final class t_2 {
    public t_2(U5.f_2 buffer, int capacity) {
    }
}
