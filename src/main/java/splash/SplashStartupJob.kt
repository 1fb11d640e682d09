/*
 * The splash screen's start work: bootstraps the hosts from Remote Config when the stored ones
 * are stale, then opens the main screen when a session is stored and the login screen otherwise,
 * and closes the splash.
 */
package splash

import android.content.Intent
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.splash.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SplashStartupJob(private val activity: SplashActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without Remote Config the stored hosts are used as they are.
        runCatching { activity.hostConfigFetcher.fetchIfStale() }
        val next = if (activity.contextHolder.load().isLoggedIn) MainActivity::class.java else LoginActivity::class.java
        activity.startActivity(Intent(activity, next))
        activity.finish()
    }
}
