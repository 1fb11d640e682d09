/*
 * The shell's refresh when it starts: bootstraps the hosts when they are stale, then renews the
 * panel session with the stored credentials.
 */
package app.shell

import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShellRefresh(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.hostConfigFetcher.fetchIfStale()
        if (activity.contextHolder.load().isLoggedIn) activity.articleRepository.authenticate()
    }
}
