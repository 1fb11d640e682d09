/*
 * The screens whose searches are remembered, each under its own preference key, and the history
 * that records them: newest first, no repeats, at most ten, one query a line.
 */
package app.search

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.storage.ContextHolder
import app.storage.PrefKeys

enum class SearchSection(val key: Preferences.Key<String>) { LIVE(PrefKeys.searchHistoryLiveKey) }

class SearchHistory(private val storage: ContextHolder) {
    suspend fun add(section: SearchSection, query: String) {
        storage.dataStore.edit { prefs ->
            val recent = prefs[section.key].orEmpty().lines().filter { it.isNotBlank() && it != query }
            prefs[section.key] = (listOf(query) + recent).take(10).joinToString("\n")
        }
    }
}
