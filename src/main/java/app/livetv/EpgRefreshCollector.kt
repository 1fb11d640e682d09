/*
 * Forwards every change event of the panel's current channel to the fragment while collecting.
 */
package app.livetv

internal class EpgRefreshCollector(private val fragment: LiveTvFragment) {

    suspend fun run() {
        fragment.panel.currentChannel.changes.collect { event -> fragment.handleCurrentChannelChanged(event) }
    }
}
