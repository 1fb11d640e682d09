/*
 * Waits 1.5 seconds, then jumps to the channel by its number.
 */
package app.livetv

import kotlinx.coroutines.delay

suspend fun LiveTvFragment.refreshPlayerDelayed() {
    delay(1500L)
    jumpToChannelByNumber()
}
