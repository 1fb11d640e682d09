/*
 * Hides the EPG message text 1.5 seconds after starting; cancelling during the delay leaves it
 * visible.
 */
package app.livetv

import android.view.View
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class EpgMessageAutoHider(private val fragment: LiveTvFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(1500)
        fragment.epgMessageText?.visibility = View.GONE
    }
}
