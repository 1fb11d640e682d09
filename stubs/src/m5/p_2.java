/*
 * Language layer: shrunk name of kotlin.jvm.functions.Function2 (invoke keeps its name). Extends the
 * real interface, so the coroutine machinery can take each m5.p_2 as a Function2.
 */
package m5;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
}
