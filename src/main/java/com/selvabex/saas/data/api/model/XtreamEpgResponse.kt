/*
 * player_api get_short_epg / get_simple_data_table: a channel's guide entries.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamEpgResponse(@SerializedName("epg_listings") val listings: List<XtreamEpgEntryDto> = emptyList())
