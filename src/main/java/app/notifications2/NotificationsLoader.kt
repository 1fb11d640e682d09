/*
 * Asks the activity's repository to load notifications and suspends until load returns.
 */
package app.notifications2

import com.selvabex.saas.ui.notifications.NotificationsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine block NotificationsActivity launches. */
class NotificationsLoader(private val activity: NotificationsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadNotifications(activity)
}

suspend fun loadNotifications(activity: NotificationsActivity) {
    val repo = activity.repo
    repo.load()
}
