// Stub for an okio name under its shrunk name, wrapping the real okio (served with OkHttp); only the members f3.e_2 / ProfileInstallerCallbacks use (internal Path helpers: the slash ByteString a, Buffer.toPath d)
package V5;

public final class c_2 {
    public static final U5.i_2 a = new U5.i_2(new byte[]{(byte) 0x2f});

    public static U5.w_2 d(U5.f_2 buffer, boolean normalize) {
        return new U5.w_2(okio.Path.get(buffer.buffer.readUtf8(), normalize));
    }
}
