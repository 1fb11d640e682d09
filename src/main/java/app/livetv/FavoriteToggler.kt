/*
 * Plays a channel only when PinGate.verify returns true, then runs the optional onComplete
 * callback; a failed check does nothing.
 */
package app.livetv

import app.watch.PinGate
import com.selvabex.saas.data.db.entities.LiveChannelEntity

internal class FavoriteToggler(
    private val fragment: LiveTvFragment,
    private val entity: LiveChannelEntity,
    private val onComplete: (() -> Unit)?,
) {

    suspend fun run() {
        val ok = PinGate.verify(fragment.Q(), fragment.storage)
        if (ok) {
            fragment.playChannel(entity)
            onComplete?.invoke()
        }
    }
}
