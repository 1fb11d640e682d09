/*
 * Library rename: a shrunk holder R8 placed in Glide's package (other parts add theirs):
 *   n(store, transform)    datastore-preferences' edit, a suspend call
 *   j(condition, message)  dagger.hilt.internal.Preconditions.checkState
 */
package com.bumptech.glide

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dagger.hilt.internal.Preconditions

object d_2 {
    @JvmStatic
    fun j(condition: Boolean, message: String) = Preconditions.checkState(condition, message)

    @JvmStatic
    suspend fun n(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)
}
