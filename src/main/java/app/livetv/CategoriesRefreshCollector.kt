/*
 * Forwards each now/next map from the view model to the fragment's handler while collecting.
 */
package app.livetv

internal class CategoriesRefreshCollector(private val fragment: LiveTvFragment) {

    suspend fun run() {
        fragment.viewModel.nowNext.collect { map -> fragment.handleNowNextChanged(map) }
    }
}
