/*
 * Reads the saved playback position from history, or 0 when there is no entry or position, so
 * playback starts from the beginning.
 */
package app.series

import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.selvabex.saas.ui.series.SeriesEpisodesActivity

suspend fun loadWatchPosition(activity: SeriesEpisodesActivity, episode: XtreamEpisodeDto): Long =
    activity.history.getEntry(episode.id, "series_episode")?.positionMs ?: 0L
