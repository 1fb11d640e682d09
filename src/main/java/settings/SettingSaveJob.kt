package settings

import app.storage.saveValue
import com.bumptech.glide.d_2

class SettingSaveJob(
    private val owner: SettingsFragment,
    private val value: String,
) {
    /**
     * Passes saveValue(value) to d_2.n with the owner's context-holder dispatcher, suspending
     * until it returns.
     */
    suspend fun execute() {
        d_2.n(owner.contextHolder().dispatcher, saveValue(value))
    }
}
