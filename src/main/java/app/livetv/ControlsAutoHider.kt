/*
 * Hides the fragment's EPG view five seconds after starting, unless cancelled during the wait.
 */
package app.livetv

import android.view.View
import kotlinx.coroutines.delay

internal class ControlsAutoHider(private val fragment: LiveTvFragment) {

    suspend fun run() {
        delay(5000)
        fragment.epgView?.visibility = View.GONE
    }
}
