/*
 * One channel of player_api get_live_streams.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamLiveChannelDto(
    @SerializedName("stream_id") val streamId: Long = 0,
    val name: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null,
)
