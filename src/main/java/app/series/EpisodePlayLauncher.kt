/*
 * Starts the player for one episode of a playlist after an access check for titles that need one,
 * and passes along a resume position taken from history. The check and the position lookup both
 * run on the IO dispatcher, and a denied check returns without launching anything.
 */
package app.series

import android.content.Intent
import watch.AccessGate
import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.selvabex.saas.ui.player.MediaPlayerActivity
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchEpisodePlayer(
    activity: SeriesEpisodesActivity,
    episode: XtreamEpisodeDto,
    urls: Array<String>,
    currentIndex: Int,
    titles: Array<String>,
    ids: Array<String>,
) {
    // Some titles need an access check before playback
    if (withContext(Dispatchers.IO) { needsAccessCheck(activity, episode.title) }) {
        val allow = AccessGate.confirm(activity, activity.storage)
        if (!allow) return
    }
    val resumeMs = withContext(Dispatchers.IO) { loadWatchPosition(activity, episode) }
    // urls, titles and ids are parallel arrays indexed by currentIndex, which lets the player move
    // to neighbouring episodes; currentIndex must be within the bounds of urls.
    activity.startActivity(Intent(activity, MediaPlayerActivity::class.java)
        .putExtra("url",                urls[currentIndex])
        .putExtra("title",              episode.title)
        .putExtra("entity_id",          episode.id)
        .putExtra("origin",             "series_episode")
        .putExtra("parent_id",          activity.seriesId)
        .putExtra("resume_ms",          resumeMs)
        .putExtra("playlist_urls",      urls)
        .putExtra("playlist_titles",    titles)
        .putExtra("playlist_ids",       ids)
        .putExtra("playlist_start_index", currentIndex))
}
