/*
 * Sends an empty setParentalPin through DataStore.edit, then refreshes the switch and its status label.
 */
package settings

import android.widget.TextView
import app.storage.setParentalPin
import androidx.datastore.preferences.core.edit
import com.google.android.material.materialswitch.MaterialSwitch

class SwitchDescriptionJob(
    private val owner: SettingsFragment,
    private val switchView: MaterialSwitch,
    private val statusView: TextView,
) {
    suspend fun execute() {
        // Uses a fixed empty string rather than caller-supplied text, unlike SwitchToggleJob.
        owner.contextHolder().dataStore.edit(setParentalPin(""))
        SettingsFragment.updateSwitchStatus(owner, switchView, statusView)
    }
}
