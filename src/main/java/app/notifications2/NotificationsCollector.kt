/*
 * Pushes every notification list the repository emits into the adapter and shows the empty view
 * only while that list is empty.
 */
package app.notifications2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.ui.notifications.NotificationsActivity

suspend fun collectNotifications(
    activity: NotificationsActivity,
    emptyState: View,
    list: RecyclerView,
    adapter: NotificationsAdapter
) {
    val repo = activity.repo
    // Never returns: the notifications flow is collected until the coroutine is cancelled.
    repo.notifications.collect { notifications ->
        adapter.submitList(notifications)
        emptyState.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
        // Returns to the first item after each emission, even when the list is empty.
        list.scrollToPosition(0)
    }
}
