/*
 * The info object of one series episode: plot, duration text and thumbnail.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamEpisodeInfo(
    val plot: String? = null,
    val duration: String? = null,
    @SerializedName("movie_image") val movieImage: String? = null,
)
