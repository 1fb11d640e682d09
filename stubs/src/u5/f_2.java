/*
 * Language layer: shrunk name of kotlin.text.StringsKt, with its members renamed. Hands on to the
 * real class. m0 takes its arguments in the order the callers use: count first.
 */
package u5;

import java.util.List;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    // contains(text, other, ignoreCase)
    public static boolean a0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    // isBlank
    public static boolean i0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // takeLast(text, count), count first
    public static String m0(int count, String text) {
        return StringsKt.takeLast(text, count);
    }

    // split(text, delimiters) with ignoreCase false and no limit
    public static List<String> t0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    // trim
    public static CharSequence z0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
