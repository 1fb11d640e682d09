/*
 * Shows the cached categories at once, then syncs the categories and reloads the categories on
 * success.
 */
package app.movies.detail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectStateAction(private val viewModel: BrowseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.categories.value = viewModel.repository.database.getAllCategories()
        viewModel.repository.syncCategoriesToDatabase()
            .onSuccess { viewModel.categories.value = viewModel.repository.database.getAllCategories() }
            .onFailure { viewModel.error.value = it.message }
    }
}
