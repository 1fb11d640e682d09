package settings

import app.storage.exportState
import com.bumptech.glide.d_2

class SettingsExportJob(
    private val owner: SettingsFragment,
    private val enabled: Boolean,
) {
    /**
     * Passes exportState(enabled) to d_2.n with the owner's context-holder dispatcher, suspending
     * until it returns.
     */
    suspend fun execute() {
        d_2.n(owner.contextHolder().dispatcher, exportState(enabled))
    }
}
