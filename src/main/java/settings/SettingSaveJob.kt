package settings

import app.storage.setLiveVideoFit
import androidx.datastore.preferences.core.edit

class SettingSaveJob(
    private val owner: SettingsFragment,
    private val value: String,
) {
    /**
     * Passes setLiveVideoFit(value) to DataStore.edit on the owner's context-holder dataStore, suspending
     * until it returns.
     */
    suspend fun execute() {
        owner.contextHolder().dataStore.edit(setLiveVideoFit(value))
    }
}
