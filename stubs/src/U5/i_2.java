// Stub for an okio name under its shrunk name, wrapping the real okio (served with OkHttp); only the members f3.e_2 / ProfileInstallerCallbacks use (ByteString: bytes, cached utf8 text c)
package U5;

public class i_2 {
    public final byte[] a;
    public String c;

    public i_2(byte[] data) {
        this.a = data;
    }
}
