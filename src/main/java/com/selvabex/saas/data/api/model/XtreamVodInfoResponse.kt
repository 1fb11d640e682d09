/*
 * player_api get_vod_info: the movie's details (info) and its stream data (movie_data).
 * backdrop_path is a list of image URLs; duration is text, duration_secs the same in seconds.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamVodInfoResponse(
    val info: Info? = null,
    @SerializedName("movie_data") val movieData: MovieData? = null,
) {
    data class Info(
        @SerializedName("movie_image") val image: String? = null,
        @SerializedName("backdrop_path") val backdropPath: List<String>? = null,
        val rating: String? = null,
        @SerializedName("releasedate") val releaseDate: String? = null,
        val genre: String? = null,
        val plot: String? = null,
        val cast: String? = null,
        val director: String? = null,
        val duration: String? = null,
        @SerializedName("duration_secs") val durationSecs: Long? = null,
    )

    data class MovieData(
        val name: String? = null,
        @SerializedName("container_extension") val containerExtension: String? = null,
    )
}
