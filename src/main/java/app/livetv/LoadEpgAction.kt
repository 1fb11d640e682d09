/*
 * Collects the selected categories into a state collector and suspends while the flow runs.
 */
package app.livetv

class LoadEpgAction(private val viewModel: LiveTvFragment) {
    suspend operator fun invoke() {
        viewModel.viewModel.selectedCategories.collect(
            LiveTvStateCollector(viewModel, 2),
        )
    }
}
