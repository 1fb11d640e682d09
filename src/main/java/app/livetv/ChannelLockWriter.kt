/*
 * Sets a channel's lock flag, stored as 1 or 0, inside one database transaction.
 */
package app.livetv

import app.dao.SetChannelLockBlock
import app.util.AppHelpers

suspend fun EpgViewModel.writeChannelLock(channelId: Long, locked: Boolean) {
    val db = repo.dao
    AppHelpers.executeInTransaction(db.database, SetChannelLockBlock(db, if (locked) 1 else 0, channelId))
}
