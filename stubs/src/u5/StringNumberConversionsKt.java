/*
 * Language layer: kotlin.text.StringsKt (the __StringNumberConversionsKt part) under a shrunk
 * package. Hands on to the real class.
 */
package u5;

import kotlin.text.StringsKt;

public final class StringNumberConversionsKt {
    private StringNumberConversionsKt() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
