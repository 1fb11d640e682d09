/*
 * Collects the selected category into a state collector and suspends while the flow runs.
 */
package app.livetv

class SelectedCategoryCollector(private val fragment: LiveTvFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.selectedCategory.collect(
            LiveTvStateCollector(fragment, 2),
        )
    }
}
