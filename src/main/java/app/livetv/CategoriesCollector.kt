/*
 * Collects the category stream into a state collector and suspends while the flow runs.
 */
package app.livetv

class CategoriesCollector(private val viewModel: LiveTvFragment) {
    suspend operator fun invoke() {
        viewModel.viewModel.categoriesStream.collect(
            LiveTvStateCollector(viewModel, 1),
        )
    }
}
