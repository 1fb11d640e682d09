/*
 * Keeps the header badge on the count of unread notifications (TextBinder kind 0: hidden at 0,
 * "99+" above 99).
 */
package app.home

import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

class NotificationBadgeCoroutine(private val fragment: HomeFragment, private val badge: TextView, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = fragment.notificationStore ?: return
        store.load()
        store.notifications.map { list -> list.count { !it.read } }.collect(TextBinder(badge, 0))
    }
}
