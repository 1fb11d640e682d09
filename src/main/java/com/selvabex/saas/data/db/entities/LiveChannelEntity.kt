/*
 * One row of live_table: a live channel, its number (viewOrder), category, stream address,
 * catch-up days (tvArchive) and the PIN lock flag (isLocked, 1 = locked).
 */
package com.selvabex.saas.data.db.entities

data class LiveChannelEntity(
    val streamId: Long,
    val displayName: String? = null,
    val categoryId: Long? = null,
    val viewOrder: Int? = null,
    val streamUrl: String? = null,
    val tvArchive: Int = 0,
    val isLocked: Int = 0
)
