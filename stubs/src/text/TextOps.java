/*
 * Language layer: a readable rename of kotlin.text.StringsKt. take takes its arguments in the
 * order the callers use: count first. split is split$default with ignoreCase false and no limit.
 * Hands on to the real class.
 */
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class TextOps {
    private TextOps() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
