/*
 * Language layer: a readable rename of the Kotlin standard library's string check. Hands on to
 * kotlin.text.StringsKt.
 */
package text;

import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
