/*
 * Language layer: shrunk name of kotlin.jvm.internal.Reflection; a = getOrCreateKotlinClass.
 * Hands on to the real class.
 */
package n5;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class r_2 {
    private r_2() {
    }

    public static KClass a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
