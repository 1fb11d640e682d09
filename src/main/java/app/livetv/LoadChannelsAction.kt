/*
 * Collects the category channels into an EPG collector and suspends while the flow runs.
 */
package app.livetv

class LoadChannelsAction(private val fragment: LiveTvFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.categoryChannels.collect(
            LiveTvEpgCollector(fragment, 0),
        )
    }
}
