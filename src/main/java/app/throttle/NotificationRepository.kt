/*
 * The notification inbox (the notifications screen's repository): the notices received for the
 * signed-in user, kept as a JSON list under the notifications_list preference of ContextHolder's
 * DataStore, so logging out clears them with the rest of the session. notifications is the list as
 * last loaded or saved, newest first.
 */
package app.throttle

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.storage.ContextHolder
import app.storage.PrefKeys
import com.google.gson.Gson
import data.NotificationRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class NotificationRepository(private val holder: ContextHolder) {
    private val gson = Gson()
    private val list = MutableStateFlow<List<NotificationRecord>>(emptyList())
    val notifications: Flow<List<NotificationRecord>> = list

    suspend fun load() {
        list.value = read(holder.dataStore.data.first())
    }

    /** Stores a notice unless its id is stored already: the feed reports every notice again on each start. */
    suspend fun save(record: NotificationRecord) {
        holder.dataStore.edit { prefs ->
            val stored = read(prefs)
            if (stored.none { it.id == record.id }) {
                prefs[PrefKeys.notificationsListKey] = gson.toJson(stored + record)
            }
        }
        load()
    }

    private fun read(prefs: Preferences): List<NotificationRecord> =
        prefs[PrefKeys.notificationsListKey]?.let { json ->
            gson.fromJson(json, Array<NotificationRecord>::class.java).sortedByDescending { it.time }
        } ?: emptyList()
}
