/*
 * Language layer: kotlin.text.StringsKt under a shrunk package, partly with shrunk member names.
 * The $default forms keep their masks: in g0 and f0 bit 2 gives startIndex its default (0) and
 * bit 4 ignoreCase its default (false); in j0 bit 2 gives startIndex its default (the last
 * index). Hands on to the real class.
 */
package u5;

import java.util.List;

public final class StringsKt {
    private StringsKt() {
    }

    // trim(text, vararg chars) with one char
    public static String A0(String text, char c) {
        return kotlin.text.StringsKt.trim(text, new char[] {c});
    }

    // indexOf(text, char, startIndex, ignoreCase), $default
    public static int f0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c,
                (mask & 2) != 0 ? 0 : startIndex,
                (mask & 4) != 0 ? false : ignoreCase);
    }

    // indexOf(text, string, startIndex, ignoreCase), $default
    public static int g0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, string,
                (mask & 2) != 0 ? 0 : startIndex,
                (mask & 4) != 0 ? false : ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    // lastIndexOf(text, char, startIndex, ignoreCase = false), $default
    public static int j0(CharSequence text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.lastIndexOf(text, c,
                (mask & 2) != 0 ? kotlin.text.StringsKt.getLastIndex(text) : startIndex,
                false);
    }

    // split(text, vararg delimiters) with ignoreCase false and no limit
    public static List<String> s0(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
