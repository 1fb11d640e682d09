/*
 * One row of item_settings_table, keyed by (itemId, type): an item the user marked as a favourite,
 * with its type ("movie", "series", "live_category", "series_category").
 */
package com.selvabex.saas.data.db.entities

data class ItemSettingsEntity(
    val itemId: String,
    val type: String
)
