/*
 * Collects search input into a ContentUpdateCollector once it has been quiet for 250 ms, skipping
 * repeats of the same value.
 */
package app.series

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.storage.ContentUpdateCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchDebounceCoroutine(
    val viewModel: CategorySeriesViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchInput.debounce(250L)
            .distinctUntilChanged()
            .collect(ContentUpdateCollector(viewModel, 4))
    }
}
