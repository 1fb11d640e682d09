/*
 * One row of movie_table: a VOD item of the catalogue with its poster, category, stream address and
 * the detail fields (year, genre, plot, cast, backdrop) that the detail screen shows.
 */
package com.selvabex.saas.data.db.entities

data class MovieEntity(
    val id: String,
    val displayName: String? = null,
    val streamIcon: String? = null,
    val categoryId: String? = null,
    val viewOrder: String? = null,
    val streamUrl: String? = null,
    val rating: String? = null,
    val addedDate: String? = null,
    val containerExtension: String? = null,
    val year: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val backdrop: String? = null
)
