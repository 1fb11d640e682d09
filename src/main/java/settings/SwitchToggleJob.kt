/*
 * Passes the given text as a setParentalPin through DataStore.edit, then refreshes the switch and its status
 * label.
 */
package settings

import android.widget.TextView
import app.storage.setParentalPin
import androidx.datastore.preferences.core.edit
import com.google.android.material.materialswitch.MaterialSwitch

class SwitchToggleJob(
    private val owner: SettingsFragment,
    private val text: String,
    private val switchView: MaterialSwitch,
    private val statusView: TextView,
) {
    suspend fun execute() {
        owner.contextHolder().dataStore.edit(setParentalPin(text))
        // Runs only after DataStore.edit resumes, so the status reflects the update just sent.
        SettingsFragment.updateSwitchStatus(owner, switchView, statusView)
    }
}
