/*
 * Language layer: shrunk name of the function interface of a suspend lambda with five parameters
 * (kotlin.jvm.functions.Function6: five values and the continuation), as the combine transform.
 */
package Z4;

import kotlin.jvm.functions.Function6;

public interface a_2 extends Function6<Object, Object, Object, Object, Object, Object, Object> {
}
