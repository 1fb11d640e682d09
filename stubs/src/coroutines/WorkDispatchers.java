/*
 * Language layer: readable holder of kotlinx.coroutines.Dispatchers.Default.
 */
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class WorkDispatchers {
    public static final CoroutineDispatcher background = Dispatchers.getDefault();

    private WorkDispatchers() {
    }
}
