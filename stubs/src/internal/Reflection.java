/*
 * Language layer: a readable rename of kotlin.jvm.internal.Reflection, for the one member the code
 * reads: the reflection factory (the `by` delegate metadata null-checks it). The factory is the
 * real kotlin.jvm.internal.ReflectionFactory.
 */
package internal;

import kotlin.jvm.internal.ReflectionFactory;

public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}
