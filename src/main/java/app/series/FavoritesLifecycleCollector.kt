/*
 * Runs the favorites collection under whenStarted, so it is paused while the activity is below
 * STARTED.
 */
package app.series

import androidx.lifecycle.whenStarted
import com.selvabex.saas.ui.series.SeriesEpisodesActivity

suspend fun collectFavoritesOnStart(activity: SeriesEpisodesActivity) {
    activity.whenStarted { collectFavoriteState(activity) }
}
