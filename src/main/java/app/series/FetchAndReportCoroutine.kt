/*
 * Shows the locally stored series categories at once, then syncs them, reloads them on success,
 * and puts any sync error message into error.
 */
package app.series

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.movies.repository.SeriesRepository

class FetchAndReportCoroutine(
    val viewModel: CategorySeriesViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo: SeriesRepository = viewModel.repo
        viewModel.categories.value = repo.api.getAllCategories()
        val state = repo.syncSeriesCategories()
        if (state.isSuccess) {
            viewModel.categories.value = repo.api.getAllCategories()
        }
        state.exceptionOrNull()?.let { e: Throwable ->
            viewModel.error.value = e.message
        }
    }
}
