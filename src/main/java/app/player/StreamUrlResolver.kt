/*
 * Waits, then rebuilds the player's stream URL with the stored credentials and live host, and
 * reloads the player with it. When the activity's retryCount is two or more, authentication is
 * first launched in a separate coroutine on the given scope, so the delay runs alongside it. The
 * result is written back to activity.resolvedUrl before the failed item is replaced and prepared.
 */
package app.player

import android.net.Uri
import androidx.media3.common.MediaItem
import app.panel.PanelApi
import app.panel.UrlRewriter
import app.storage.ContextHolder
import com.selvabex.saas.ui.player.MediaPlayerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StreamUrlResolver(
    val activity: MediaPlayerActivity,
    val delayMillis: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.retryCount >= 2) {
            scope.launch {
                PlayerAuthCoroutine(activity).run()
            }
        }
        delay(delayMillis)
        val rawUrl = activity.resolvedUrl
        val u: Uri? = try {
            Uri.parse(rawUrl)
        } catch (e: Throwable) {
            null
        }
        // Rebuild Xtream-style stream URLs (/type/user/pass/file) with the current credentials and host
        val finalUrl: String = (if (u != null) {
            val segs = u.pathSegments
            // The type is read four segments from the end, so /movie/u/p/12.mp4 gives type movie
            // and filename 12.mp4; shorter paths keep the raw URL.
            if (segs.size >= 4) {
                val type = segs[segs.size - 4]
                val filename = segs.last()
                val isXtream = type in listOf("movie", "series", "live")
                if (isXtream) {
                    val store: ContextHolder = activity.storage
                    val cfg = store.serverConfig()
                    if (cfg.username.isNotBlank() && cfg.password.isNotBlank()) {
                        val api: PanelApi = activity.panel
                        val liveHost = api.currentHostName().ifEmpty { u.host }
                        if (liveHost != null) {
                            // A port of 80 or a blank port is left out; port 8080 gives host:8080.
                            val portPart = if (cfg.port.isBlank() || cfg.port == "80") "" else ":${cfg.port}"
                            val rebuilt = "http://${liveHost}$portPart/${type}/${cfg.username}/${cfg.password}/${filename}"
                            val api2: PanelApi = activity.panel
                            // Here the fallback is the stored config host, not the host parsed
                            // from the URL.
                            val fallbackHost = api2.currentHostName().ifEmpty { cfg.host }
                            UrlRewriter.resolveHost(rebuilt, fallbackHost)
                        } else rawUrl
                    } else rawUrl
                } else rawUrl
            } else rawUrl
        } else rawUrl) ?: activity.resolvedUrl
        activity.resolvedUrl = finalUrl
        // Only the failed item is replaced, so a playlist keeps its other items.
        activity.player?.let { it.replaceMediaItem(it.currentMediaItemIndex, MediaItem.fromUri(Uri.parse(finalUrl))) }
        activity.player?.prepare()
    }
}
