/*
 * Collects the selected category into a state collector and suspends while the flow runs.
 */
package app.livetv

class SelectedCategoryCollector(private val viewModel: LiveTvFragment) {
    suspend operator fun invoke() {
        viewModel.viewModel.selectedCategory.collect(
            LiveTvStateCollector(viewModel, 2),
        )
    }
}
