/*
 * Feeds each favorites emission to updateFavoriteState, cancelling an unfinished update once a
 * newer value arrives.
 */
package app.series

import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun collectFavoriteState(activity: SeriesEpisodesActivity) {
    activity.favorites.seriesFavorites.collectLatest {
        updateFavoriteState(activity, it)
    }
}
