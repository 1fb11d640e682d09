/*
 * Language layer: a readable rename of kotlin.jvm.functions.Function0. Extends the real interface.
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object> {
}
