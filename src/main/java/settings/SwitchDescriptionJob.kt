/*
 * Sends an empty textUpdate through d_2.n, then refreshes the switch and its status label.
 */
package settings

import android.widget.TextView
import app.storage.textUpdate
import com.bumptech.glide.d_2
import com.google.android.material.materialswitch.MaterialSwitch

class SwitchDescriptionJob(
    private val owner: SettingsFragment,
    private val switchView: MaterialSwitch,
    private val statusView: TextView,
) {
    suspend fun execute() {
        // Uses a fixed empty string rather than caller-supplied text, unlike SwitchToggleJob.
        d_2.n(owner.contextHolder().dispatcher, textUpdate(""))
        SettingsFragment.updateSwitchStatus(owner, switchView, statusView)
    }
}
