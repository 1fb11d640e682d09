/*
 * Passes series queries to a ContentUpdateCollector once typing pauses.
 */
package app.movies.detail

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class DebounceSearchAction(private val viewModel: BrowseViewModel) {
    suspend operator fun invoke() {
        // A query passes after 250 ms with no newer query, and a repeat of the last one is
        // dropped.
        viewModel.seriesQuery.debounce(250).distinctUntilChanged().collect(ContentUpdateCollector(viewModel, 3))
    }
}
