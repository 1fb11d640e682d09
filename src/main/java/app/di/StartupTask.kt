/*
 * First start task: points the panel at the stored host at once, then bootstraps the host list
 * from Remote Config (HostConfigFetcher, which hands it to the panel).
 */
package app.di

import com.selvabex.saas.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StartupTask(private val app: App, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = app.storage.load().panelHost
        if (stored.isNotEmpty() && app.panel.hosts.isEmpty()) app.panel.setHosts(stored, listOf(stored))
        app.hostConfigFetcher.fetchIfStale()
    }
}
