// Stub for okio's ByteString as the code builds it (its byte-array constructor and cached utf8 text are internal in okio): the bytes data and the cached text utf8
package okiointernal;

public class ByteString {
    public final byte[] data;
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
