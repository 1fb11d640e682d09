/*
 * Library rename: a shrunk holder R8 placed in Glide's package (other parts add theirs):
 *   n(store, transform)    datastore-preferences' edit, a suspend call
 *   j(condition, message)  dagger.hilt.internal.Preconditions.checkState
 *   E(db, callable)        Room's CoroutinesRoom.execute in a transaction, a suspend call
 */
package com.bumptech.glide

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import dagger.hilt.internal.Preconditions

object d_2 {
    @JvmStatic
    fun j(condition: Boolean, message: String) = Preconditions.checkState(condition, message)

    @JvmStatic
    suspend fun n(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)

    @JvmStatic
    suspend fun <R> E(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
