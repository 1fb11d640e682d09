/*
 * One entry of player_api get_series_categories. parent_id comes as a number (0 for none).
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamSeriesCategoryDto(
    @SerializedName("category_id") val id: String = "",
    @SerializedName("category_name") val name: String? = null,
    @SerializedName("parent_id") val parentId: Int = 0,
)
