/*
 * Favourites DAO over item_settings_table: every marked item with its type; add or remove one.
 */
package dao

import androidx.core.content.contentValuesOf
import com.selvabex.saas.data.db.AppDatabase
import com.selvabex.saas.data.db.entities.ItemSettingsEntity

class FavoritesDao(db: AppDatabase) : AppDao() {
    init { database = db }

    fun getAll(): List<ItemSettingsEntity> = rows("SELECT * FROM item_settings_table") { ItemSettingsEntity(it.text("itemId")!!, it.text("type")!!) }

    fun insert(item: ItemSettingsEntity) = put("item_settings_table", listOf(contentValuesOf("itemId" to item.itemId, "type" to item.type)))

    fun delete(item: ItemSettingsEntity) = exec("DELETE FROM item_settings_table WHERE itemId = ? AND type = ?", item.itemId, item.type)
}
