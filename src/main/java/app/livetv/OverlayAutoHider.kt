/*
 * Hides the EPG message text 1.5 seconds after starting; cancelling during the delay leaves it
 * visible.
 */
package app.livetv

import android.view.View
import kotlinx.coroutines.delay

internal class OverlayAutoHider(private val fragment: LiveTvFragment) {

    suspend fun run() {
        delay(1500)
        fragment.epgMessageText?.visibility = View.GONE
    }
}
