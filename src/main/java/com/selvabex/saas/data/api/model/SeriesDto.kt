/*
 * One series of the panel's series lists (latest, by category, search), in the panel's own JSON
 * names.
 */
package com.selvabex.saas.data.api.model

data class SeriesDto(
    val id: String = "",
    val title: String? = null,
    val icon: String? = null,
    val categoryId: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val rating: String? = null,
    val director: String? = null,
    val releaseDate: String? = null,
)
