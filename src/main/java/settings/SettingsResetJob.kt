/*
 * Passes setHideAdult(enabled) to DataStore.edit on the owner's context-holder dataStore, suspending until
 * it returns.
 */
package settings

import app.storage.setHideAdult
import androidx.datastore.preferences.core.edit

class SettingsResetJob(
    private val owner: SettingsFragment,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        owner.contextHolder().dataStore.edit(setHideAdult(enabled))
    }
}
