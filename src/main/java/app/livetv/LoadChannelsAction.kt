/*
 * Collects the category channels into an EPG collector and suspends while the flow runs.
 */
package app.livetv

class LoadChannelsAction(private val viewModel: LiveTvFragment) {
    suspend operator fun invoke() {
        viewModel.viewModel.categoryChannels.collect(
            LiveTvEpgCollector(viewModel, 0),
        )
    }
}
