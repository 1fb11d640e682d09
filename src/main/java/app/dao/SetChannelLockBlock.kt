/*
 * Sets the PIN lock flag (1 locked, 0 unlocked) of one live channel.
 */
package app.dao

import dao.LiveChannelDao
import java.util.concurrent.Callable

class SetChannelLockBlock(private val dao: LiveChannelDao, private val flag: Int, private val streamId: Long) : Callable<Unit> {
    override fun call() = dao.exec("UPDATE live_table SET isLocked = ? WHERE streamId = ?", flag, streamId)
}
