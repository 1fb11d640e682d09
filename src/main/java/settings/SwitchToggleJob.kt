/*
 * Passes the given text as a textUpdate through d_2.n, then refreshes the switch and its status
 * label.
 */
package settings

import android.widget.TextView
import app.storage.textUpdate
import com.bumptech.glide.d_2
import com.google.android.material.materialswitch.MaterialSwitch

class SwitchToggleJob(
    private val owner: SettingsFragment,
    private val text: String,
    private val switchView: MaterialSwitch,
    private val statusView: TextView,
) {
    suspend fun execute() {
        d_2.n(owner.contextHolder().dispatcher, textUpdate(text))
        // Runs only after d_2.n resumes, so the status reflects the update just sent.
        SettingsFragment.updateSwitchStatus(owner, switchView, statusView)
    }
}
