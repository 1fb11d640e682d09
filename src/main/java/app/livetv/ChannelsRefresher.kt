/*
 * Refreshes channels through the view model, then shows a confirmation once that call returns.
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
internal class ChannelsRefresher(private val fragment: LiveTvFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.viewModel.refreshChannels()
        fragment.showEpgMessage("Channels refreshed")
    }
}
