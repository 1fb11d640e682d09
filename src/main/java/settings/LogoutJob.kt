/*
 * Logs the user out, then opens the login screen in a fresh task and finishes the current
 * activity.
 */
package settings

import android.content.Intent
import app.account.LogoutOwner
import com.selvabex.saas.ui.login.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LogoutJob(private val owner: LogoutOwner, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        owner.auth.logout()
        val intent =
            Intent(owner.requireContext(), LoginActivity::class.java).apply {
                // Clearing the task removes the existing back stack, so Back cannot return to
                // settings.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        owner.startActivity(intent)
        // Called after startActivity, so the login screen is already launching.
        owner.requireActivity().finish()
    }
}
