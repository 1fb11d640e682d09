/*
 * Shows the cached channels at once, then syncs the categories and reloads the channels on
 * success.
 */
package app.movies.detail

class CollectStateAction(private val viewModel: BrowseViewModel) {
    suspend operator fun invoke() {
        viewModel.channels.value = viewModel.repository.dao.getAllCategories()
        viewModel.repository.syncCategoriesToDatabase()
            .onSuccess { viewModel.channels.value = viewModel.repository.dao.getAllCategories() }
            .onFailure { viewModel.selectedSeriesId.value = it.message }
    }
}
