/*
 * One row of seriesCat_table: a series category; a sub-category carries its parent's id.
 */
package com.selvabex.saas.data.db.entities

data class SeriesCategoryEntity(
    val id: String,
    val name: String? = null,
    val icon: String? = null,
    val viewOrder: Int? = null,
    val parentId: String? = null
)
