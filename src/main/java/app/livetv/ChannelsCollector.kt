/*
 * Collects all the channels into a state collector and suspends while the flow runs.
 */
package app.livetv

class ChannelsCollector(private val fragment: LiveTvFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.channels.collect(
            LiveTvStateCollector(fragment, 0),
        )
    }
}
