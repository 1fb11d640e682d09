/*
 * Waits for more digits of a channel number typed on the remote; when none comes within the
 * pause, jumps to the channel with the digits typed so far.
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChannelNumberJob(private val fragment: LiveTvFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refreshPlayerDelayed()
    }
}
