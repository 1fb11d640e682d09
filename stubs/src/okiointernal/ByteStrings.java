// Stub for okio's internal ByteString helper decodeHexDigit (internal in okio), the one member ProfileInstallerCallbacks uses
package okiointernal;

public final class ByteStrings {
    public static int decodeHexDigit(char c) {
        int digit = Character.digit(c, 16);
        if (digit < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return digit;
    }
}
