/*
 * Language layer: shrunk holder of kotlinx.coroutines.Dispatchers.Default.
 */
package w5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class L_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private L_2() {
    }
}
