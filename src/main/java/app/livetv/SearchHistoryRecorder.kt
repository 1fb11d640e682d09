/*
 * Adds the query to the fragment's search history under the live section.
 */
package app.livetv

import app.search.SearchSection

internal class SearchHistoryRecorder(
    private val fragment: LiveTvFragment,
    private val query: String,
) {

    suspend fun run() {
        fragment.searchHistory.add(SearchSection.LIVE, query)
    }
}
