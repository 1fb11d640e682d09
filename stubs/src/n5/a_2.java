/*
 * Language layer: shrunk name of kotlin.jvm.internal.AdaptedFunctionReference, the key of a bound
 * function reference adapted to a suspend FlowCollector. R8 kept only the receiver, the name and
 * the signature; the stub fills in arity 2 (value and continuation), the receiver's class as
 * owner and no flags. equals and hashCode are the real class's.
 */
package n5;

import kotlin.jvm.internal.AdaptedFunctionReference;

public final class a_2 extends AdaptedFunctionReference {
    public a_2(Object receiver, String name, String signature) {
        super(2, receiver, receiver.getClass(), name, signature, 0);
    }
}
