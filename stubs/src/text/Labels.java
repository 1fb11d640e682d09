/*
 * Language layer: an R8-outlined string concatenation under a readable name: numbered(a, b,
 * prefix, separator) = prefix + a + separator + b, e.g. numbered(2, 1, "Track ", ".") is
 * "Track 2.1".
 */
package text;

public final class Labels {
    private Labels() {
    }

    public static String numbered(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
