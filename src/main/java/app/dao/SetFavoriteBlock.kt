/*
 * Sets the PIN lock flag (1 locked, 0 unlocked) of one live category.
 */
package app.dao

import dao.AppDatabaseHolder
import java.util.concurrent.Callable

class SetFavoriteBlock(private val dao: AppDatabaseHolder, private val flag: Int, private val categoryId: String) : Callable<Unit> {
    override fun call() = dao.exec("UPDATE liveCat_table SET isLocked = ? WHERE id = ?", flag, categoryId)
}
