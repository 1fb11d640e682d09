/*
 * Saves a stream's playback position to watch history, or removes the entry once playback is near
 * the end; the write is not cancelled with the activity.
 */
package app.player

import app.watchhistory.WatchHistoryRepository
import com.selvabex.saas.ui.player.MediaPlayerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class WatchHistorySaver(
    val duration: Long,
    val position: Long,
    val activity: MediaPlayerActivity,
    val streamId: String,
    val streamType: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    // Launched from onStop, which on leaving is followed at once by onDestroy cancelling the
    // activity's scope: the write runs to its end regardless.
    override suspend fun invoke(scope: CoroutineScope): Unit = withContext(NonCancellable) {
        // Past 95% of the duration counts as watched to the end
        val isNearEnd = if (duration > 0) position >= duration * 95 / 100 else false
        if (isNearEnd) {
            val h: WatchHistoryRepository = activity.history
            h.remove(streamId, streamType)
        } else {
            val repo: WatchHistoryRepository = activity.history
            val parentId = activity.parentId
            repo.save(streamId, streamType, position, duration, parentId)
        }
    }
}
