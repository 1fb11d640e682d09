/*
 * Runs the notifications collector only while the activity is at least started, pausing it
 * whenever the lifecycle falls below that state.
 */
package app.notifications2

import android.view.View
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.ui.notifications.NotificationsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine block NotificationsActivity launches: the observer below, while started. */
class NotificationsObserver(
    private val activity: NotificationsActivity,
    private val emptyState: View,
    private val list: RecyclerView,
    private val adapter: NotificationsAdapter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeNotifications(activity, emptyState, list, adapter)
}

suspend fun observeNotifications(
    activity: NotificationsActivity,
    emptyState: View,
    list: RecyclerView,
    adapter: NotificationsAdapter
) {
    // Since the collector never returns, this call ends only when the lifecycle is destroyed and
    // the block is cancelled.
    activity.whenStarted {
        collectNotifications(activity, emptyState, list, adapter)
    }
}
