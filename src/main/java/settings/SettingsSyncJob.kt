/*
 * Passes syncState(enabled) to d_2.n with the owner's context-holder dispatcher, suspending until
 * it returns.
 */
package settings

import app.storage.syncState
import com.bumptech.glide.d_2

class SettingsSyncJob(
    private val owner: SettingsFragment,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        d_2.n(owner.contextHolder().dispatcher, syncState(enabled))
    }
}
