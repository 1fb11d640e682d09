/*
 * Collects all the channels into a state collector and suspends while the flow runs.
 */
package app.livetv

class ChannelsCollector(private val viewModel: LiveTvFragment) {
    suspend operator fun invoke() {
        viewModel.viewModel.channels.collect(
            LiveTvStateCollector(viewModel, 0),
        )
    }
}
