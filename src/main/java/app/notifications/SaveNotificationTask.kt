/*
 * The coroutine block SnapshotListener launches for each new notice: stores it in the inbox.
 */
package app.notifications

import data.NotificationRecord
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveNotificationTask(private val manager: PresenceManager, private val record: NotificationRecord, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.inbox.save(record)
}
