/*
 * One episode of player_api get_series_info. season is not in the episode object itself: the
 * loader adds it from the season key the episode was listed under.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamEpisodeDto(
    val id: String = "",
    val season: Int = 0,
    @SerializedName("episode_num") val episodeNum: Int = 0,
    val title: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null,
    val info: XtreamEpisodeInfo? = null,
)
