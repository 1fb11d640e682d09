/*
 * One guide entry. title is Base64 UTF-8 text; start and stop are epoch seconds (sent as numbers
 * or numeric strings).
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamEpgEntryDto(
    val id: String? = null,
    val title: String? = null,
    @SerializedName("start_timestamp") val startTimestamp: Long? = null,
    @SerializedName("stop_timestamp") val stopTimestamp: Long? = null,
)
