/*
 * Starts playback of the current channel after a fixed delay: from the second retry on it first
 * re-authenticates, then picks a stream URL and gives it to the player.
 */
package app.livetv

import android.net.Uri
import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayLiveChannelAction(
    private val scope: CoroutineScope,
    private val fragment: LiveTvFragment,
    private val delayMillis: Long,
) {
    suspend operator fun invoke() {
        if (fragment.retryCount >= 2) {
            // The load is launched in the scope and not awaited, so it runs during the delay.
            scope.launch { fragment.validateAuth() }
        }
        delay(delayMillis)

        val channel = fragment.currentChannel ?: return
        // A built URL wins over the channel's own URL, and a blank one counts as missing.
        val url = fragment.buildStreamUrl(channel.streamId)
            ?: channel.streamUrl?.takeIf(String::isNotBlank)
            ?: return

        fragment.currentStreamUrl = url
        fragment.player?.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        fragment.player?.prepare()
    }
}
