// Stub for okio's internal Path helpers (internal in okio), wrapping the real okio: the slash ByteString SLASH and Buffer.toPath
package okiointernal;

public final class Paths {
    public static final U5.i_2 SLASH = new U5.i_2(new byte[]{(byte) 0x2f});

    public static okio.Path toPath(U5.f_2 buffer, boolean normalize) {
        return okio.Path.get(buffer.buffer.readUtf8(), normalize);
    }
}
