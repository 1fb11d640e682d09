/*
 * Last start task: the fleet monitor (PresenceManager) starts listening to this account's control
 * documents once a session is stored.
 */
package app.di

import com.selvabex.saas.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FinalStartTask(private val app: App, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = app.fleetMonitor.listen()
}
