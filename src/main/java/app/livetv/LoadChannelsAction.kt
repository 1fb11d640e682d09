/*
 * Collects the combined state into an EPG collector and suspends while the flow runs.
 */
package app.livetv

class LoadChannelsAction(private val viewModel: LiveTvFragment) {
    suspend operator fun invoke() {
        viewModel.viewModel.combinedState.collect(
            LiveTvEpgCollector(viewModel, 0),
        )
    }
}
