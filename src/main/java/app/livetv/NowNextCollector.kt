/*
 * Forwards each now/next pair from the view model to the fragment's EPG lines while collecting.
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
internal class NowNextCollector(private val fragment: LiveTvFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.viewModel.nowNext.collect(LiveTvEpgCollector(fragment, 1))
    }
}
