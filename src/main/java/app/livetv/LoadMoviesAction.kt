/*
 * Collects the live categories into a state collector and suspends while the flow runs.
 */
package app.livetv

class LoadMoviesAction(private val viewModel: LiveTvFragment) {
    suspend operator fun invoke() {
        viewModel.viewModel.liveCategories.collect(
            LiveTvStateCollector(viewModel, 0),
        )
    }
}
