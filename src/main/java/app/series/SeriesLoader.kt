/*
 * Starts the poster for the activity's series, then launches episode loading separately in the
 * lifecycle scope so this returns without waiting for it.
 */
package app.series

import androidx.lifecycle.lifecycleScope
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.launch

suspend fun loadSeries(activity: SeriesEpisodesActivity, sourceUrl: String) {
    SeriesEpisodesActivity.loadSeriesDetails(activity, activity.seriesId, sourceUrl)
    activity.lifecycleScope.launch { loadEpisodeList(activity, activity.seriesId) }
}
