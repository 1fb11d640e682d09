/*
 * After a successful PIN check, flips the channel's lock state, launches the write in the view
 * model's scope and toasts the result.
 */
package app.livetv

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.watch.PinGate
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.launch

internal class ChannelLockToggler(
    private val fragment: LiveTvFragment,
    private val entity: LiveChannelEntity,
) {

    suspend fun run() {
        val ok = PinGate.verify(fragment.Q(), fragment.storage)
        if (!ok) return
        // isLocked() of 0 gives true (lock); any other value gives false.
        val newState = entity.isLocked() == 0
        val viewModel = fragment.viewModel
        val streamId = entity.streamId
        // The launched write is not awaited, so the toast can appear before it completes.
        viewModel.viewModelScope.launch {
            ChannelFavoriteWriter(viewModel, streamId, newState).run()
        }
        val msg = if (newState) "Channel locked" else "Channel unlocked"
        Toast.makeText(fragment.Q(), msg, Toast.LENGTH_SHORT).show()
    }
}
