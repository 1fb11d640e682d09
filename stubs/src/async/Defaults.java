/*
 * Language layer: readable holder of kotlinx.coroutines.Dispatchers.IO.
 */
package async;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Defaults {
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    private Defaults() {
    }
}
