/*
 * Language layer: shrunk name of kotlin.Lazy. Extends the real interface, so every Z4.d_2 is a
 * kotlin.Lazy.
 */
package Z4;

import kotlin.Lazy;

public interface d_2 extends Lazy<Object> {
}
