/*
 * One channel of player_api get_live_streams, or of the panel's CHANNELS list (id, categoryId,
 * icon, with its number, stream address and catch-up flag tv_archive).
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamLiveChannelDto(
    @SerializedName("stream_id", alternate = ["id"]) val streamId: Long = 0,
    val name: String? = null,
    @SerializedName("category_id", alternate = ["categoryId"]) val categoryId: String? = null,
    @SerializedName("stream_icon", alternate = ["icon"]) val streamIcon: String? = null,
    val num: Int? = null,
    val streamUrl: String? = null,
    @SerializedName("tv_archive", alternate = ["tvArchive"]) val tvArchive: Int = 0,
)
