/*
 * Feeds favorite-id emissions to FavoriteButtonUpdater; collectLatest cancels an update still
 * running when newer ids arrive.
 */
package app.movies.detail

import com.selvabex.saas.ui.movies.MovieDetailActivity
import kotlinx.coroutines.flow.collectLatest

class FavoritesCollector(private val activity: MovieDetailActivity) {
    suspend fun collect() {
        activity.favorites
            .state
            .collectLatest(FavoriteButtonUpdater(activity, null) as suspend (Any?) -> Unit)
    }
}
