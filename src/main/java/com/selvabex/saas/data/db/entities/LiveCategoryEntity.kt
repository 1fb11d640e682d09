/*
 * One row of liveCat_table: a live category with its order and PIN lock flag (isLocked, 1 = locked).
 */
package com.selvabex.saas.data.db.entities

data class LiveCategoryEntity(
    val id: String,
    val name: String? = null,
    val viewOrder: Int? = null,
    val isLocked: Int = 0
)
