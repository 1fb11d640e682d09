/*
 * Passes setDohEnabled(enabled) to DataStore.edit on the owner's context-holder dataStore, suspending until
 * it returns.
 */
package settings

import app.storage.setDohEnabled
import androidx.datastore.preferences.core.edit

class SettingsSyncJob(
    private val owner: SettingsFragment,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        owner.contextHolder().dataStore.edit(setDohEnabled(enabled))
    }
}
