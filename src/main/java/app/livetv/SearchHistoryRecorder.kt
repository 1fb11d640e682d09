/*
 * Adds the query to the fragment's search history under the live section once the typing has
 * paused: a query that a later keystroke replaced within the pause is not recorded.
 */
package app.livetv

import app.search.SearchHistory
import app.search.SearchSection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SearchHistoryRecorder(
    private val fragment: LiveTvFragment,
    private val query: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(1000)
        if (fragment.channelSearchQuery != query) return
        fragment.searchHistory.add(SearchSection.LIVE, query)
    }
}

/** The live screen's search history, kept in the settings store. */
val LiveTvFragment.searchHistory get() = SearchHistory(storage)
