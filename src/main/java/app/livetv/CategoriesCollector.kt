/*
 * Collects the category stream into a state collector and suspends while the flow runs.
 */
package app.livetv

class CategoriesCollector(private val fragment: LiveTvFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.categoriesStream.collect(
            LiveTvStateCollector(fragment, 1),
        )
    }
}
