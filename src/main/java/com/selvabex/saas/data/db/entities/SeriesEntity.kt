/*
 * One row of series_table (its category is stored in the column catid): a series with its
 * artwork and the meta fields of the series screen.
 */
package com.selvabex.saas.data.db.entities

data class SeriesEntity(
    val id: String,
    val title: String? = null,
    val icon: String? = null,
    val categoryId: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val rating: String? = null,
    val director: String? = null,
    val releaseDate: String? = null,
    val iconBig: String? = null,
    val backdrop: String? = null
)
