/*
 * Sets the PIN lock flag (1 locked, 0 unlocked) of one live category.
 */
package app.dao

import dao.LiveChannelDao
import java.util.concurrent.Callable

class SetCategoryLockBlock(private val dao: LiveChannelDao, private val flag: Int, private val categoryId: String) : Callable<Unit> {
    override fun call() = dao.exec("UPDATE liveCat_table SET isLocked = ? WHERE id = ?", flag, categoryId)
}
