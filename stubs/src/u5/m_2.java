/*
 * Language layer: shrunk name of kotlin.text.StringsKt (the __StringNumberConversionsKt part), with
 * its members renamed. Hands on to the real class.
 */
package u5;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    // toIntOrNull
    public static Integer Q(String text) {
        return StringsKt.toIntOrNull(text);
    }

    // toLongOrNull
    public static Long R(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
