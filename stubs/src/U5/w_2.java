// Stub for an okio name under its shrunk name, wrapping the real okio (served with OkHttp); only the members f3.e_2 / ProfileInstallerCallbacks use (Path: DIRECTORY_SEPARATOR b)
package U5;

public final class w_2 {
    public static final String b = okio.Path.DIRECTORY_SEPARATOR;
    public final okio.Path path;

    public w_2(okio.Path path) {
        this.path = path;
    }
}
