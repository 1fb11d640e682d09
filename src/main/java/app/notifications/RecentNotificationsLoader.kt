/*
 * The coroutine block App launches on the monitor's scope: attaches the Firestore listeners (the
 * notifications feed among them) once a user is signed in.
 */
package app.notifications

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RecentNotificationsLoader(private val monitor: PresenceManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = monitor.listen()
}
