/*
 * Library rename: a shrunk holder R8 placed in Glide's package; n is datastore-preferences'
 * edit(store, transform), a suspend call. Hands on to the real edit.
 */
package com.bumptech.glide

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object d_2 {
    @JvmStatic
    suspend fun n(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)
}
