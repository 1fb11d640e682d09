/*
 * The shell's check on each resume: a session ended while away (logout, forced logout) goes back
 * to the login screen; otherwise the hosts are refreshed when stale.
 */
package app.shell

import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResumeRefresher(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!toLoginIfSignedOut(activity)) activity.hostConfigFetcher.fetchIfStale()
    }
}
