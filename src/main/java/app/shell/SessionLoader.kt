/*
 * The shell's session check when it starts: without a stored session it goes back to the login
 * screen and closes the shell.
 */
package app.shell

import android.content.Intent
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SessionLoader(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toLoginIfSignedOut(activity)
    }
}

/** Opens the login screen in place of the shell when no session is stored; true when it did. */
fun toLoginIfSignedOut(activity: MainActivity): Boolean {
    if (activity.contextHolder.load().isLoggedIn) return false
    activity.startActivity(Intent(activity, LoginActivity::class.java))
    activity.finish()
    return true
}
