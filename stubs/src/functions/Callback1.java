/*
 * Language layer: a readable rename of kotlin.jvm.functions.Function1. Extends the real interface.
 */
package functions;

import kotlin.jvm.functions.Function1;

public interface Callback1 extends Function1<Object, Object> {
}
