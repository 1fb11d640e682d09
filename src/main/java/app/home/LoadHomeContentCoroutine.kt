/*
 * Renders the home sections as they change: each row gets its list and shows only when the list
 * is not empty, the SERIES label only with a series row; the loading view shows while loading
 * with nothing to show.
 */
package app.home

import android.view.View
import androidx.core.view.isVisible
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class LoadHomeContentCoroutine(private val fragment: HomeFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModelDelegate.value as HomeViewModel
        combine(viewModel.uiState, viewModel.isLoading) { s, loading -> s as HomeSections to (loading == true) }.collect { (s, loading) ->
            with(fragment) {
                show(continueAdapter, continueRow, s.continueWatching)
                show(favMoviesAdapter, favMoviesRow, s.favoriteMovies)
                show(newMoviesAdapter, newMoviesRow, s.newMovies)
                show(favSeriesAdapter, favSeriesRow, s.favoriteSeries)
                show(newSeriesAdapter, newSeriesRow, s.newSeries)
                seriesDivider.isVisible = favSeriesRow.isVisible || newSeriesRow.isVisible
                sectionsVisible = listOf(continueRow, favMoviesRow, newMoviesRow, seriesDivider).any { it.isVisible }
                contentLoaded = !loading
                loadingView.isVisible = loading && !sectionsVisible
            }
        }
    }

    private fun show(adapter: MediaRowAdapter, row: View, items: List<*>) {
        adapter.submitList(items)
        row.isVisible = items.isNotEmpty()
    }
}
