// Stub for an okio name under its shrunk name, wrapping the real okio (served with OkHttp); only the members f3.e_2 / ProfileInstallerCallbacks / GsonRequestBodyConverter use (Buffer: Z = writeUtf8, b = size, H = readByteString)
package U5;

public final class f_2 {
    public final okio.Buffer buffer = new okio.Buffer();
    public long b;

    public f_2 Z(String text) {
        buffer.writeUtf8(text);
        b = buffer.size();
        return this;
    }

    public U5.i_2 H(long count) {
        try {
            U5.i_2 bytes = new U5.i_2(buffer.readByteArray(count));
            b = buffer.size();
            return bytes;
        } catch (java.io.EOFException e) {
            throw new IllegalStateException(e);
        }
    }
}
