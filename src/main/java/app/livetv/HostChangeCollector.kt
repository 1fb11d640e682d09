/*
 * Forwards every change of the panel's current host to the fragment, which reloads the playing
 * channel from the new host, while collecting.
 */
package app.livetv

internal class HostChangeCollector(private val fragment: LiveTvFragment) {

    suspend fun run() {
        fragment.panel.onCurrentHostChanged.collect(LiveTvStateCollector(fragment, 4))
    }
}
