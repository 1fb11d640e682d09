/*
 * Follows the panel's host: whenever it moves to another host (failover or a new list), that host
 * is saved, so the next start tries it first.
 */
package app.di

import com.selvabex.saas.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PanelBoundTask(private val app: App, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.panel.onCurrentHostChanged.collect { app.storage.savePanelHost(app.panel.currentHost) }
    }
}
