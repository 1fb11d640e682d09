/*
 * Waits 14 seconds; if the player is still buffering, it clears the retry count and prepares
 * again.
 */
package app.livetv

import androidx.media3.common.Player
import kotlinx.coroutines.delay

suspend fun LiveTvFragment.recoverPlayerStall() {
    delay(14_000)
    if (player?.playbackState == Player.STATE_BUFFERING) {
        retryCount = 0
        player?.prepare()
    }
}
