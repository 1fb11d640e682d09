/*
 * After a successful PIN check, flips the channel's lock state, launches the write in the view
 * model's scope and toasts the result.
 */
package app.livetv

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import watch.AccessGate
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.launch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ChannelLockToggler(
    private val fragment: LiveTvFragment,
    private val entity: LiveChannelEntity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val ok = AccessGate.confirm(fragment.requireContext(), fragment.storage)
        if (!ok) return
        // isLocked() of 0 gives true (lock); any other value gives false.
        val newState = entity.isLocked == 0
        val viewModel = fragment.viewModel
        val streamId = entity.streamId
        // The launched write is not awaited, so the toast can appear before it completes.
        viewModel.viewModelScope.launch {
            viewModel.writeChannelLock(streamId, newState)
        }
        val msg = if (newState) "Channel locked" else "Channel unlocked"
        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
