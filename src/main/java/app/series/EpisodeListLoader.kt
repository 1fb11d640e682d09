/*
 * Loads a series' info off the main thread, stores its episodes on the activity, then fills the
 * cast, plot and meta views only where they are still blank, so values already on screen are kept.
 * Episodes are then shown either as one flat list or behind season tabs, with the first season
 * handed to showSeason. Finally, an adapter refresh is launched in the activity's lifecycle scope
 * without waiting for it.
 */
package app.series

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadEpisodeList(activity: SeriesEpisodesActivity, seriesId: String) {
    // Only the fetch runs on the IO dispatcher; the view updates below run back in the caller's
    // context.
    val result = withContext(Dispatchers.IO) { loadSeriesInfo(activity, seriesId) }
    activity.allEpisodes = result.episodes

    // Show cast only if the cast view is still empty
    val ttvCast = activity.requireViewById<TextView>(com.selvabex.saas.R.id.detailCast)
    if (!result.cast.isNullOrBlank() && ttvCast.text.isNullOrBlank()) {
        activity.showCast(result.cast)
    }
    // Show plot only if one was loaded and the plot view is still empty
    val tvPlot = activity.requireViewById<TextView>(com.selvabex.saas.R.id.detailPlot)
    if (!result.plot.isNullOrBlank() && tvPlot.text.isNullOrBlank()) {
        tvPlot.visibility = android.view.View.VISIBLE
        tvPlot.text = result.plot
    }
    // Fill the meta line only if the meta view is still empty
    val tvvMeta = activity.requireViewById<TextView>(com.selvabex.saas.R.id.heroMeta)
    if (tvvMeta.text.isNullOrBlank()) {
        val metaParts = buildList {
            result.genre?.takeIf { it.isNotBlank() }?.let { add(it) }
            result.director?.takeIf { it.isNotBlank() }?.let { add("Dir. $it") }
            result.releaseDate?.takeIf { it.isNotBlank() }?.let { add(it) }
        }
        // For example, genre Drama plus director X with no date gives "Drama  ·  Dir. X"; with all
        // three blank the line stays empty and the view is left untouched.
        val metaLine = metaParts.joinToString("  ·  ")
        if (metaLine.isNotEmpty()) {
            tvvMeta.visibility = android.view.View.VISIBLE
            tvvMeta.text = metaLine
        }
    }

    // Seasons are deduplicated and sorted, so episodes in seasons 2, 1, 2 give tabs Season 1 and
    // Season 2 with Season 1 shown first; zero or one season hides the tabs and lists every
    // episode at once.
    val seasons = activity.allEpisodes.map { it.season }.distinct().sorted()
    activity.seasonTabs.removeAllTabs()

    if (seasons.size <= 1) {
        activity.seasonTabs.visibility = android.view.View.GONE
        activity.adapter.submitList(activity.allEpisodes)
    } else {
        activity.seasonTabs.visibility = android.view.View.VISIBLE
        seasons.forEach { season ->
            activity.seasonTabs.addTab(activity.seasonTabs.newTab().setText("Season $season").setTag(season))
        }
        activity.showSeason(seasons.first())
    }

    activity.lifecycleScope.launch { refreshAdapter(activity) }
}
