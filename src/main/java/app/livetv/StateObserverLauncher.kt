/*
 * Passes fragment.r() and a StateObserver bound to the fragment to U_2.h.
 */
package app.livetv

import androidx.lifecycle.U_2

internal class StateObserverLauncher(private val fragment: LiveTvFragment) {

    suspend fun run() {
        U_2.h(fragment.r(), StateObserver(fragment))
    }
}
