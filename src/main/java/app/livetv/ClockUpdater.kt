/*
 * Keeps the EPG clock text current: it writes the formatted time, then sleeps until the next
 * minute boundary, and loops until cancelled.
 */
package app.livetv

import kotlinx.coroutines.delay
import java.util.Date

internal class ClockUpdater(private val fragment: LiveTvFragment) {

    suspend fun run() {
        while (true) {
            fragment.clockText?.text = fragment.epgTimeFormat.format(Date())
            // Wait until the start of the next minute.
            val msToNextMinute = 60_000L - (System.currentTimeMillis() % 60_000L)
            delay(msToNextMinute)
        }
    }
}
