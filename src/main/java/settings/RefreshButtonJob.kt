/*
 * Forces a fetch through the host bootstrap, then re-enables the button and shows a toast
 * reporting success or failure.
 */
package settings

import android.widget.Toast
import com.google.android.material.button.MaterialButton
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshButtonJob(
    private val owner: SettingsFragment,
    private val button: MaterialButton,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val refreshed = owner.hostBootstrap.forceFetch()
        // Re-enabled on both outcomes, so a failed refresh can be retried.
        button.isEnabled = true
        Toast.makeText(
            owner.requireContext(),
            if (refreshed) "Settings refreshed" else "Refresh failed, please try again",
            Toast.LENGTH_SHORT,
        ).show()
    }
}
