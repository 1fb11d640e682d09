/*
 * Language layer: readable holder of kotlinx.coroutines.Dispatchers.Default.
 */
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Defaults {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    private Defaults() {
    }
}
