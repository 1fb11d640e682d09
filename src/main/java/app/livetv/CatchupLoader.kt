/*
 * After a short pause, opens a catch-up program picker for the channel, with a ChannelCallback set
 * as the picker's repository, and commits it through fragment.m().
 */
package app.livetv

import app.ui.ChannelCallback
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.delay

internal class CatchupLoader(
    private val fragment: LiveTvFragment,
    private val entity: LiveChannelEntity,
) {

    suspend fun run() {
        // The 150 ms wait comes before the entries are read, so the snapshot reflects state after
        // the pause.
        delay(150)
        // The current value is read once; later emissions do not reach this picker.
        val programs = fragment.viewModel.catchupEntries.value
        val repository = ChannelCallback(2, fragment, entity)
        // Shows the picker as a dialog: not dismissed, shown by this fragment.
        val picker = EpgListFragment().apply {
            this.programs = programs
            this.repository = repository
            r0 = false
            s0 = true
        }
        k0.a_2(fragment.m()).apply {
            o = true
            e(0, picker, "catchup", 1)
        }.d(false, true)
    }
}
