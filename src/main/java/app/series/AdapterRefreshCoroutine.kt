/*
 * Loads watch progress off the main thread and hands it to the episode adapter, redrawing the list
 * only when the new map differs from the adapter's current one.
 */
package app.series

import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdapterRefreshCoroutine(
    val activity: SeriesEpisodesActivity
) {
    suspend fun run() {
        val fresh: Map<*, *> = withContext(Dispatchers.IO) {
            loadWatchProgress(activity)
        }
        val adapter: ContentAdapter = activity.adapter
        val current = adapter.extra
        if (current != fresh) {
            adapter.extra = fresh
            adapter.notifyDataSetChanged()
        }
    }
}
