/*
 * Language layer: shrunk name of kotlin.Unit; a is the real Unit.INSTANCE, so the values the code
 * returns to the coroutine machinery and to Kotlin code are the real Unit. (kotlin.Unit is final:
 * a variable the code declares with type Z4.k is declared kotlin.Unit instead.)
 */
package Z4;

import kotlin.Unit;

public final class k {
    public static final Unit a = Unit.INSTANCE;

    private k() {
    }
}
