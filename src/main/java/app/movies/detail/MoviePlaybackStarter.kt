/*
 * Opens the media player for a movie, passing stream url, title, entity id, origin and resume
 * position as extras.
 */
package app.movies.detail

import android.content.Intent
import com.selvabex.saas.ui.movies.MovieDetailActivity
import com.selvabex.saas.ui.player.MediaPlayerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoviePlaybackStarter(
    private val activity: MovieDetailActivity,
    private val title: String,
    private val streamId: String?,
    private val url: String,
    private val entityId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing further happens when checkAccess returns false: no position is read and no
        // player opens.
        if (!activity.checkAccess(title, streamId)) return

        // Saved playback position is read off the main thread
        val resumeMs = withContext(Dispatchers.IO) {
            ResumePositionLoader(activity, entityId).load()
        }

        // resume_ms is 0 when the movie has no history entry; origin "movie" matches the history
        // type used for that lookup.
        activity.startActivity(
            Intent(activity, MediaPlayerActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("entity_id", entityId)
                .putExtra("origin", "movie")
                .putExtra("resume_ms", resumeMs)
        )
    }
}
