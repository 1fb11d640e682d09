/*
 * One movie of the panel's movie lists (latest, by category, search), in the panel's own JSON
 * names. streamUrl is the full playable URL; containerExtension may be missing.
 */
package com.selvabex.saas.data.api.model

data class MovieDto(
    val id: String = "",
    val title: String? = null,
    val categoryId: String? = null,
    val icon: String? = null,
    val viewOrder: Int = 0,
    val streamUrl: String? = null,
    val rating: String? = null,
    val added: String? = null,
    val containerExtension: String? = null,
)
