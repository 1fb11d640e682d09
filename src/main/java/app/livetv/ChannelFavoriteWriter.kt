/*
 * Sets a channel's favourite flag, stored as 1 or 0, inside one database transaction.
 */
package app.livetv

import app.dao.SetChannelLockBlock
import app.util.AppHelpers

suspend fun EpgViewModel.writeChannelFavorite(channelId: Long, isFavorite: Boolean) {
    val db = repo.dao
    AppHelpers.executeInTransaction(db.database, SetChannelLockBlock(db, if (isFavorite) 1 else 0, channelId))
}
