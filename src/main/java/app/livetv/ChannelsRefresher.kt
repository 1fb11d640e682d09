/*
 * Refreshes channels through the view model, then shows a confirmation once that call returns.
 */
package app.livetv

internal class ChannelsRefresher(private val fragment: LiveTvFragment) {

    suspend fun run() {
        fragment.viewModel.refreshChannels()
        fragment.showEpgMessage("Channels refreshed")
    }
}
