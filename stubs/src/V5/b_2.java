// Stub for an okio name under its shrunk name, wrapping the real okio (served with OkHttp); only the members f3.e_2 / ProfileInstallerCallbacks use (internal decodeHexDigit)
package V5;

public final class b_2 {
    public static int a(char c) {
        int digit = Character.digit(c, 16);
        if (digit < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return digit;
    }
}
