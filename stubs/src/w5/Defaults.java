/*
 * Language layer: readable holder of kotlinx.coroutines.Dispatchers.IO.
 */
package w5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Defaults {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private Defaults() {
    }
}
