/*
 * While the fragment's view is started, runs a StateObserver bound to the fragment: it collects
 * every flow the screen shows (channels, categories, selection, favourites, host changes) and keeps
 * the clock.
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal class StateObserverLauncher(private val fragment: LiveTvFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, StateObserver(fragment))
    }
}

private class StateObserver(private val fragment: LiveTvFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { ChannelsCollector(fragment)() }
        scope.launch { CategoriesCollector(fragment)() }
        scope.launch { SelectedCategoryCollector(fragment)() }
        scope.launch { LoadChannelsAction(fragment)() }
        scope.launch { FavoriteIdsCollector(fragment).run() }
        scope.launch { HostChangeCollector(fragment).run() }
        scope.launch { ClockUpdater(fragment).run() }
    }
}
