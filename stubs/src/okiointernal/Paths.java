// Stub for okio's internal Path helpers (internal in okio), wrapping the real okio: the slash ByteString SLASH and Buffer.toPath
package okiointernal;

public final class Paths {
    public static final ByteString SLASH = new ByteString(new byte[]{'/'});

    public static okio.Path toPath(okio.Buffer buffer, boolean normalize) {
        return okio.Path.get(buffer.readUtf8(), normalize);
    }
}
