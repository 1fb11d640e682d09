/*
 * Keeps an in-memory list of watch history entities in step with the database. Each write runs a
 * callable through CoroutinesRoom.execute and then replaces the flow's value with a fresh getAll() result. getEntry
 * reads one row directly and leaves the state untouched. Until refresh or a write runs, state
 * holds an empty list.
 */
package app.watchhistory

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.selvabex.saas.data.db.AppDatabase_Impl
import com.selvabex.saas.data.db.entities.WatchHistoryEntity
import dao.DeleteEntryCallable
import dao.InsertEntryCallable
import dao.WatchHistoryDao
import dao.QueryEntryCallable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository for watch history entries.
 *
 * Exposes the stored entries as a [StateFlow] that is reloaded after every change.
 */
class WatchHistoryRepository(
    private val database: WatchHistoryDao
) {

    /** Backing state for the list of watch history entries. */
    private val mutableState = MutableStateFlow<List<WatchHistoryEntity>>(emptyList())

    /** Observable list of watch history entries. */
    @JvmField val state: StateFlow<List<WatchHistoryEntity>> = mutableState

    /**
     * Removes the entry for the given entity and origin.
     * Reloads the state afterwards.
     */
    suspend fun remove(entityId: String, origin: String) {
        CoroutinesRoom.execute(database.database as AppDatabase_Impl, true, DeleteEntryCallable(database, entityId, origin))
        // The reload comes after the write call, so the emitted list no longer contains the
        // removed entry.
        mutableState.value = database.getAll()
    }

    /**
     * Loads the watch history entry for the given entity and origin.
     */
    suspend fun getEntry(entityId: String, origin: String): WatchHistoryEntity? {
        // Because of LIMIT 1, a key pair that matches several rows still yields only one of them.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM watch_history_table WHERE entityId = ? AND origin = ? LIMIT 1", 2)
        // Index 1 takes entityId and index 2 takes origin, matching the order of the two ?
        // placeholders in the SQL.
        query.bindString(1, entityId)
        query.bindString(2, origin)
        val cancelSignal = CancellationSignal()
        return CoroutinesRoom.execute(database.database as AppDatabase_Impl, false, cancelSignal, QueryEntryCallable(database, query, 1))
    }

    /**
     * Stores an entry for a media entity, stamped with the current system time.
     * Reloads the [state] afterwards.
     */
    suspend fun save(entityId: String, origin: String, position: Long, duration: Long, parentId: String?) {
        // The stamp records when save is called, not when playback happened.
        val time = System.currentTimeMillis()
        val event = WatchHistoryEntity(entityId, origin, position, duration, time, parentId)
        CoroutinesRoom.execute(database.database as AppDatabase_Impl, true, InsertEntryCallable(1, database, event))
        mutableState.value = database.getAll()
    }

    /** Reloads the history state from the database. */
    suspend fun refresh() {
        // StateFlow skips emitting when the new list equals the current one.
        mutableState.value = database.getAll()
    }
}
