/*
 * Asks the activity's repository to load notifications and suspends until load returns.
 */
package app.notifications2

import com.selvabex.saas.ui.notifications.NotificationsActivity

suspend fun NotificationsElement(activity: NotificationsActivity) {
    val repo = activity.repo
    repo.load()
}
