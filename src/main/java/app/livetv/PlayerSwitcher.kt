/*
 * Replaces the fragment's playback with a new ExoPlayer for the given URL after a 250 ms delay.
 * The old player is detached from the view, loses the shared listener and is released, each step
 * in its own try so a failure in one still lets the others run. The new player reads media over
 * OkHttp, using the fragment's client and the configured user agent. It also takes its renderers
 * from RenderersFactoryProvider and its load control from the connectivity settings. The
 * same listener object moves to the new player, which is stored on the fragment before being
 * attached and prepared.
 */
package app.livetv

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.config.DatabaseConfig
import app.renderers.RenderersFactoryProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PlayerSwitcher(
    private val fragment: LiveTvFragment,
    private val url: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(250)
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        // The loading indicator is shown before teardown, and this method never hides it again.
        fragment.loadingView?.visibility = View.VISIBLE
        val oldPlayer = fragment.player
        val oldListener = fragment.playerListener
        if (oldPlayer != null) {
            try {
                fragment.playerView?.player = null
            } catch (_: Throwable) {
            }
            try {
                oldPlayer.removeListener(oldListener)
            } catch (_: Throwable) {
            }
            try {
                oldPlayer.release()
            } catch (e: Throwable) {
                Log.w("LiveTvFragment", "old player release failed during switch", e)
            }
        }
        val dataSourceFactory = OkHttpDataSource.Factory(fragment.streamHttpClient)
            .setUserAgent(DatabaseConfig.userAgent)
        val mediaSourceFactory = DefaultMediaSourceFactory(fragment.requireContext())
            .setDataSourceFactory(dataSourceFactory)
        val context: Context = fragment.requireContext()
        val renderersFactory: DefaultRenderersFactory = RenderersFactoryProvider.create(fragment.requireContext())
        val newPlayer = ExoPlayer.Builder(context, renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(fragment.connectivity.currentProfile().toLoadControl())
            .build()
        newPlayer.addListener(oldListener)
        newPlayer.setPlayWhenReady(true)
        fragment.player = newPlayer
        val playerView: PlayerView? = fragment.playerView
        playerView?.player = newPlayer
        fragment.playerView?.setResizeMode(fragment.resizeMode) // Apply the saved resize mode
        // The media item is set and prepared only after the player is attached to the view, and
        // playWhenReady is already true, so playback starts as soon as it is ready.
        newPlayer.setMediaItem(mediaItem)
        newPlayer.prepare()
    }
}
