/*
 * Removes one continue-watching entry (by id and origin) from the watch history; the history
 * state reloads, so the home rows drop the tile.
 */
package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RemoveContinueCoroutine(private val viewModel: HomeViewModel, private val id: String, private val origin: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.historyStore.remove(id, origin)
}
