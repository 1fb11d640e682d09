/*
 * Language layer: shrunk name of kotlin.jvm.internal.Lambda, the base class of compiled Kotlin
 * lambdas, constructed with the lambda's arity.
 */
package n5;

import kotlin.jvm.internal.Lambda;

public abstract class j extends Lambda<Object> {
    public j(int arity) {
        super(arity);
    }
}
