/*
 * Hides the fragment's EPG view five seconds after starting, unless cancelled during the wait.
 */
package app.livetv

import android.view.View
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class EpgViewAutoHider(private val fragment: LiveTvFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(5000)
        fragment.epgView?.visibility = View.GONE
    }
}
