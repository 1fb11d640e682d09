/*
 * One row of movie_Cat_table: a movie category; a sub-category carries its parent's id.
 */
package com.selvabex.saas.data.db.entities

data class MovieCategoryEntity(
    val id: String,
    val name: String? = null,
    val viewOrder: Int? = null,
    val parentId: String? = null,
    val icon: String? = null
)
