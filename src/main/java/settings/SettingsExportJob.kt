package settings

import app.storage.setRunOnStartup
import androidx.datastore.preferences.core.edit

class SettingsExportJob(
    private val owner: SettingsFragment,
    private val enabled: Boolean,
) {
    /**
     * Passes setRunOnStartup(enabled) to DataStore.edit on the owner's context-holder dataStore, suspending
     * until it returns.
     */
    suspend fun execute() {
        owner.contextHolder().dataStore.edit(setRunOnStartup(enabled))
    }
}
