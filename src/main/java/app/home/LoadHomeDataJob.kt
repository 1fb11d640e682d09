/*
 * Loads the home content: the stored catalogs that the favourite and continue rows are looked up
 * in, then the latest movies and series (the "new" rows), whose change recomputes the rows with
 * the catalogs in place, and ends the loading state.
 */
package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadHomeDataJob(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.movieCatalog.value = viewModel.movieRepository.database.getAllMovies().associateBy { it.id }
        viewModel.seriesCatalog.value = viewModel.seriesRepository.api.getAllSeries().associateBy { it.id }
        viewModel.movieRepository.fetchLatestMovies().onSuccess { viewModel.newMovies.value = it }
        viewModel.seriesRepository.fetchLatestSeries().onSuccess { viewModel.newSeries.value = it }
        viewModel.isLoading.value = false
    }
}
