/*
 * Favourites, one set of ids per kind of item, kept in item_settings_table through FavoritesDao:
 * state holds favourite movies ("movie"), seriesFavorites favourite series ("series"),
 * favoriteIds favourite live categories ("live_category") and seriesCategoryFavorites favourite
 * series categories ("series_category"). The sets are loaded once at creation; toggle adds or
 * removes one id in the store and then in its set. All store work runs in order on one
 * background lane, so a toggle never races the first load.
 */
package app.watchhistory

import com.selvabex.saas.data.db.entities.ItemSettingsEntity
import dao.FavoritesDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FavoritesRepository(private val favoritesDao: FavoritesDao) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    @JvmField val state = MutableStateFlow<Set<String>>(emptySet())
    @JvmField val seriesFavorites = MutableStateFlow<Set<String>>(emptySet())
    @JvmField val favoriteIds = MutableStateFlow<Set<String>>(emptySet())
    @JvmField val seriesCategoryFavorites = MutableStateFlow<Set<String>>(emptySet())

    init {
        scope.launch {
            val rows = favoritesDao.getAll()
            for ((set, type) in listOf(state to "movie", seriesFavorites to "series", favoriteIds to "live_category", seriesCategoryFavorites to "series_category")) {
                set.value = rows.filter { it.type == type }.map { it.itemId }.toSet()
            }
        }
    }

    /** Marks [id] as a favourite of [type] when it is not one yet, and unmarks it otherwise. */
    fun toggle(target: MutableStateFlow<Set<String>>, id: String, type: String) {
        scope.launch {
            val item = ItemSettingsEntity(id, type)
            if (id in target.value) {
                favoritesDao.delete(item)
                target.value = target.value - id
            } else {
                favoritesDao.insert(item)
                target.value = target.value + id
            }
        }
    }
}
