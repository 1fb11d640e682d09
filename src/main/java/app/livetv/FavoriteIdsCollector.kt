/*
 * Forwards each favorite-ID emission from the view model to the fragment's handler for as long as
 * collection runs.
 */
package app.livetv

internal class FavoriteIdsCollector(private val fragment: LiveTvFragment) {

    suspend fun run() {
        fragment.viewModel.favoriteIds.collect(LiveTvStateCollector(fragment, 3))
    }
}
