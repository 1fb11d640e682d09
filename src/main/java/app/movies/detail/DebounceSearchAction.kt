/*
 * Passes the movie filter text to a ContentUpdateCollector once typing pauses.
 */
package app.movies.detail

import app.storage.ContentUpdateCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class DebounceSearchAction(private val viewModel: BrowseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A query passes after 250 ms with no newer query, and a repeat of the last one is
        // dropped.
        viewModel.filterText.debounce(250).distinctUntilChanged().collect(ContentUpdateCollector(viewModel, 3))
    }
}
