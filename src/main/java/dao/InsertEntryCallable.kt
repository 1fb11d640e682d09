/*
 * Saves one watch-history entry through the DAO's insert-or-replace adapter (kind 1: the only one).
 */
package dao

import com.selvabex.saas.data.db.entities.WatchHistoryEntity
import java.util.concurrent.Callable

class InsertEntryCallable(kind: Int, private val dao: WatchHistoryDao, private val entry: WatchHistoryEntity) : Callable<Unit> {
    override fun call() = dao.insertAdapter.insert(entry)
}
