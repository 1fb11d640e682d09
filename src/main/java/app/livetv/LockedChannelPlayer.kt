/*
 * Plays a channel only when AccessGate.confirm returns true, then runs the optional onComplete
 * callback; a failed check does nothing.
 */
package app.livetv

import watch.AccessGate
import com.selvabex.saas.data.db.entities.LiveChannelEntity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LockedChannelPlayer(
    private val fragment: LiveTvFragment,
    private val entity: LiveChannelEntity,
    private val onComplete: (() -> Any?)?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val ok = AccessGate.confirm(fragment.requireContext(), fragment.storage)
        if (ok) {
            fragment.playChannel(entity)
            onComplete?.invoke()
        }
    }
}
