/*
 * Loads the movies for a category. A null or smart id shows every stored row, and any other id is
 * synced first and then read back from the DAO.
 */
package app.movies.detail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadMovieCategoryAction(private val categoryId: String?, private val viewModel: BrowseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (categoryId) {
            // No category or a smart category: show what is stored locally without syncing.
            null, "__favorites__", "__continue__", "__new__" -> {
                viewModel.categoryMovies.value = viewModel.repository.database.getAllMovies()
            }
            else -> {
                // The flag is reset after both outcomes, because the sync's result is handled here
                // and not rethrown.
                viewModel.loading.value = true
                viewModel.repository.syncCategoryMovies(categoryId)
                    .onSuccess {
                        val movies = viewModel.repository.database.getMoviesByCategory(categoryId)
                        // A category chosen since (a smart row read at once, say) keeps its list.
                        if (viewModel.selectedCategory.value == categoryId) viewModel.categoryMovies.value = movies
                    }
                    .onFailure { viewModel.error.value = it.message }
                viewModel.loading.value = false
            }
        }
    }
}
