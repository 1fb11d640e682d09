/*
 * One row of watch_history_table, keyed by (entityId, origin): how far an item was played, when,
 * and for an episode the series it belongs to (parentId; null for a movie).
 */
package com.selvabex.saas.data.db.entities

data class WatchHistoryEntity(
    val entityId: String,
    val origin: String,
    val positionMs: Long,
    val durationMs: Long,
    val updatedAt: Long,
    val parentId: String?
)
