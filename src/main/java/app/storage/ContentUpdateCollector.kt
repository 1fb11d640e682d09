/*
 * Runs the debounced search of a browse screen: kind 3 searches movies for BrowseViewModel, kind 4
 * series for CategorySeriesViewModel. A blank query clears the results (the category's own list
 * shows again); otherwise the matches replace them, or the failure's message goes to the error.
 */
package app.storage

import app.movies.detail.BrowseViewModel
import app.series.CategorySeriesViewModel
import kotlinx.coroutines.flow.FlowCollector

class ContentUpdateCollector(private val viewModel: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = loadData(value as String)

    suspend fun loadData(query: String?) {
        if (kind == 3) {
            val vm = viewModel as BrowseViewModel
            if (query.isNullOrBlank()) { vm.searchResults.value = null; return }
            vm.loading.value = true
            vm.repository.searchMovies(query)
                .onSuccess { vm.searchResults.value = it }
                .onFailure { vm.error.value = it.message }
            vm.loading.value = false
        } else {
            val vm = viewModel as CategorySeriesViewModel
            if (query.isNullOrBlank()) { vm.searchResults.value = null; return }
            vm.loading.value = true
            vm.repo.searchSeries(query)
                .onSuccess { vm.searchResults.value = it }
                .onFailure { vm.error.value = it.message }
            vm.loading.value = false
        }
    }
}
