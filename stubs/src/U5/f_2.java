// Stub for an okio name under its shrunk name, wrapping the real okio (served with OkHttp); only the members f3.e_2 / ProfileInstallerCallbacks use (Buffer: Z = writeUtf8)
package U5;

public final class f_2 {
    public final okio.Buffer buffer = new okio.Buffer();

    public f_2 Z(String text) {
        buffer.writeUtf8(text);
        return this;
    }
}
