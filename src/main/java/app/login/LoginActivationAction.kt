/*
 * Logs in with the given credentials and clears the loading state. It then either opens the main
 * screen and closes login, or shows an error message.
 */
package app.login

import android.content.Intent
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity

class LoginActivationAction(
    private val activity: LoginActivity,
    private val credentials: LoginCredentials,
) {
    suspend operator fun invoke() {
        val result = activity.authService.login(credentials)
        // Loading is cleared before the result is checked, so it goes off after success and
        // failure alike.
        activity.setLoadingState(false)
        result.onSuccess {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing the login screen keeps Back from returning to it.
            activity.finish()
        }.onFailure { error ->
            // Only messages from the auth service are shown; anything else gets the generic text.
            val message = (error as? AuthException)?.message?.takeIf(String::isNotBlank)
                ?: "Can't reach the server. Check your connection and try again."
            activity.showError(message)
        }
    }
}
