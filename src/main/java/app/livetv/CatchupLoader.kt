/*
 * After a short pause, opens a catch-up program picker for the channel, with a ChannelCallback set
 * as the picker's repository, and shows it as a dialog.
 */
package app.livetv

import app.ui.ChannelCallback
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.delay

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CatchupLoader(
    private val fragment: LiveTvFragment,
    private val entity: LiveChannelEntity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The 150 ms wait comes before the entries are read, so the snapshot reflects state after
        // the pause.
        delay(150)
        // The programmes the archive button asked for are in before the picker reads them.
        fragment.viewModel.refreshJob?.join()
        val programs = fragment.viewModel.listingsState.value as List<*>
        val repository = ChannelCallback(2, fragment, entity)
        // Shows the picker as a dialog.
        val picker = EpgListFragment().apply {
            this.programs = programs
            this.repository = repository
        }
        picker.show(fragment.parentFragmentManager, "catchup")
    }
}
