/*
 * First start task, the host bootstrap: applies what the last Remote Config fetch saved (the panel
 * host, XOR key, user agent, live and movie/series hosts, DoH endpoints), so a start with a stored
 * session uses them before the fetch answers, then fetches Remote Config (HostConfigFetcher, which
 * hands the hosts to the panel). Panel requests wait until the XOR key is applied.
 */
package app.di

import app.config.DatabaseConfig
import com.selvabex.saas.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StartupTask(private val app: App, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val stored = app.storage.load()
            if (stored.panelHost.isNotEmpty() && app.panel.hosts.isEmpty()) app.panel.setHosts(stored.panelHost, listOf(stored.panelHost))
            if (stored.xorKeyOverride.isNotBlank()) DatabaseConfig.xorKey = stored.xorKeyOverride.trim()
            if (stored.userAgentOverride.isNotBlank()) DatabaseConfig.userAgent = stored.userAgentOverride.trim()
            if (stored.liveHostOverride.isNotBlank()) DatabaseConfig.liveHost = stored.liveHostOverride.trim()
            if (stored.movieSeriesHostOverride.isNotBlank()) DatabaseConfig.movieSeriesHost = stored.movieSeriesHostOverride.trim()
            if (stored.dohEndpointsOverride.isNotBlank()) DatabaseConfig.applyDohEndpoints(stored.dohEndpointsOverride)
            if (DatabaseConfig.xorKey.isNotEmpty()) DatabaseConfig.bootstrapped.complete(Unit)
            app.hostConfigFetcher.fetchIfStale()
        } finally {
            DatabaseConfig.bootstrapped.complete(Unit)
        }
    }
}
