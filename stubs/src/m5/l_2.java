/*
 * Language layer: shrunk name of kotlin.jvm.functions.Function1 (invoke keeps its name). Each
 * m5.l_2 is also a real Function1 and the readable functions.ValueListener and functions.Callback1,
 * the names the same callbacks go by elsewhere.
 */
package m5;

import functions.Callback1;
import functions.ValueListener;

public interface l_2 extends ValueListener, Callback1 {
}
