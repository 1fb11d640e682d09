/*
 * Language layer: a readable rename of kotlin.jvm.internal.Reflection; of = getOrCreateKotlinClass.
 * Hands on to the real class. The KClass it returns is the real one (the caller's ClassRef type is
 * kotlin.reflect.KClass).
 */
package jvmchecks;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass of(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
