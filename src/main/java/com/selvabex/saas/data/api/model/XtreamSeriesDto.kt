/*
 * One series of player_api get_series.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamSeriesDto(
    @SerializedName("series_id") val seriesId: Long = 0,
    val name: String? = null,
    val cover: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val rating: String? = null,
    val director: String? = null,
    val releaseDate: String? = null,
)
