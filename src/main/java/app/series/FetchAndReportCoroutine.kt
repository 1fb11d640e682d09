/*
 * Shows the locally stored series categories at once, then syncs them, reloads them on success,
 * and puts any sync error message into pendingAdult.
 */
package app.series

import app.movies.repository.SeriesRepository

class FetchAndReportCoroutine(
    val viewModel: CategorySeriesViewModel
) {
    suspend fun run() {
        val repo: SeriesRepository = viewModel.repo
        viewModel.selectedCategory.value = repo.api.getAllCategories()
        val state = repo.syncSeriesCategories()
        if (state.isSuccess) {
            viewModel.selectedCategory.value = repo.api.getAllCategories()
        }
        state.exceptionOrNull()?.let { e: Throwable ->
            viewModel.pendingAdult.value = e.message
        }
    }
}
