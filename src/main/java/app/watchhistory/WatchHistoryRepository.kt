/*
 * Keeps an in-memory list of watch history entities in step with the database. Each write runs a
 * callable through l_2.k and then replaces the flow's value with a fresh getAll() result. getEntry
 * reads one row directly and leaves the state untouched. Until refresh or a write runs, state
 * holds an empty list.
 */
package app.watchhistory

import P5.l_2
import android.os.CancellationSignal
import com.selvabex.saas.data.db.AppDatabase_Impl
import com.selvabex.saas.data.db.entities.WatchHistoryEntity
import dao.DeleteEntryCallable
import dao.InsertEntryCallable
import dao.WatchHistoryDao
import dao.QueryEntryCallable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import x0.q_2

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
        l_2.k(database.database as AppDatabase_Impl, DeleteEntryCallable(database, entityId, origin))
        // The reload comes after the write call, so the emitted list no longer contains the
        // removed entry.
        mutableState.value = database.getAll()
    }

    /**
     * Loads the watch history entry for the given entity and origin.
     */
    suspend fun getEntry(entityId: String, origin: String): WatchHistoryEntity? {
        // Because of LIMIT 1, a key pair that matches several rows still yields only one of them.
        val query = q_2.b(2, "SELECT * FROM watch_history_table WHERE entityId = ? AND origin = ? LIMIT 1")
        // Index 1 takes entityId and index 2 takes origin, matching the order of the two ?
        // placeholders in the SQL.
        query.e(1, entityId)
        query.e(2, origin)
        val cancelSignal = CancellationSignal()
        return l_2.j(database.database as AppDatabase_Impl, cancelSignal, QueryEntryCallable(database, query, 1))
    }

    /**
     * Stores an entry for a media entity, stamped with the current system time.
     * Reloads the [state] afterwards.
     */
    suspend fun save(entityId: String, origin: String, position: Long, duration: Long, parentId: String?) {
        // The stamp records when save is called, not when playback happened.
        val time = System.currentTimeMillis()
        val event = WatchHistoryEntity(entityId, origin, position, duration, time, parentId)
        l_2.k(database.database as AppDatabase_Impl, InsertEntryCallable(1, database, event))
        mutableState.value = database.getAll()
    }

    /** Reloads the history state from the database. */
    suspend fun refresh() {
        // StateFlow skips emitting when the new list equals the current one.
        mutableState.value = database.getAll()
    }
}
