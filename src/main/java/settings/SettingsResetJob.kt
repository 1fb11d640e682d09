/*
 * Passes resetState(enabled) to d_2.n with the owner's context-holder dispatcher, suspending until
 * it returns.
 */
package settings

import app.storage.resetState
import com.bumptech.glide.d_2

class SettingsResetJob(
    private val owner: SettingsFragment,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        d_2.n(owner.contextHolder().dispatcher, resetState(enabled))
    }
}
