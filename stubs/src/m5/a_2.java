/*
 * Language layer: shrunk name of kotlin.jvm.functions.Function0, whose invoke() R8 renamed a().
 * Implementers write a(); invoke() hands on to it, so each m5.a_2 is also a real Function0 (and a
 * functions.Action, the readable name of the same thing).
 */
package m5;

import functions.Action;

public interface a_2 extends Action {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
