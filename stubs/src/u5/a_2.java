/*
 * Language layer: shrunk name of kotlin.text.Charsets; a is UTF_8. Hands on to the real class.
 */
package u5;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
