/*
 * The series detail screen's steps under the names its Kotlin code calls them: each hands on to the
 * body written beside it (a launch block or a class with run). playEpisode is the episode row click:
 * the rows on screen become the playlist, each episode's stream at
 * http://host[:port]/series/<username>/<password>/<id>.<extension>.
 */
package app.series

import androidx.lifecycle.lifecycleScope
import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
private suspend fun <T> run(block: Any): T = coroutineScope(block as suspend CoroutineScope.() -> T)

suspend fun loadWatchProgress(activity: SeriesEpisodesActivity): Map<String, Float> = run(WatchProgressLoader(activity, null))

suspend fun loadSeriesInfo(activity: SeriesEpisodesActivity, seriesId: String): SeriesInfoPayload = run(SeriesInfoLoader(activity, null, seriesId))

@Suppress("UNCHECKED_CAST")
suspend fun updateFavoriteState(activity: SeriesEpisodesActivity, ids: Set<String>) {
    (FavoriteStateUpdater(activity, null) as suspend (Set<String>) -> Unit)(ids)
}

suspend fun needsAccessCheck(activity: SeriesEpisodesActivity, title: String?): Boolean = SeriesCategoryNameCoroutine(activity, title ?: "").run()

suspend fun refreshAdapter(activity: SeriesEpisodesActivity) = AdapterRefreshCoroutine(activity).run()

fun playEpisode(activity: SeriesEpisodesActivity, episode: XtreamEpisodeDto) {
    val list = activity.adapter.currentList.map { it as XtreamEpisodeDto }
    val c = activity.storage.serverConfig()
    val base = "http://" + c.host + (if (c.port.isBlank() || c.port == "80") "" else ":" + c.port) + "/series/" + c.username + "/" + c.password + "/"
    val urls = list.map { base + it.id + "." + (it.containerExtension ?: "mp4") }.toTypedArray()
    val titles = list.map { it.title ?: "" }.toTypedArray()
    val ids = list.map { it.id }.toTypedArray()
    activity.lifecycleScope.launch { launchEpisodePlayer(activity, episode, urls, list.indexOf(episode).coerceAtLeast(0), titles, ids) }
}
