/*
 * The live player's listener: hides the loading view once the stream is ready, keeps the
 * play/pause icon current, arms the stall check while buffering, and on an error plays the
 * channel again after a growing pause (2, 4, 6 s) before giving up with the stream error card.
 */
package app.livetv

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayerListener(private val fragment: LiveTvFragment) : Player.Listener {
    private var stallJob: Job? = null

    override fun onPlaybackStateChanged(playbackState: Int) {
        fragment.updatePlayPauseIcon()
        stallJob?.cancel()
        if (playbackState == Player.STATE_READY) fragment.loadingView?.visibility = View.GONE
        if (playbackState == Player.STATE_BUFFERING) {
            stallJob = fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.recoverPlayerStall() }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = fragment.updatePlayPauseIcon()

    override fun onPlayerError(error: PlaybackException) {
        if (++fragment.retryCount > 3) {
            fragment.loadingView?.visibility = View.GONE
            fragment.showStreamError(error.errorCodeName)
            return
        }
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        scope.launch { PlayLiveChannelAction(scope, fragment, 2000L * fragment.retryCount)() }
    }
}
