/*
 * Removes the watch-history entry of (entityId, origin) with the DAO's shared delete statement.
 */
package dao

import java.util.concurrent.Callable

class DeleteEntryCallable(private val dao: WatchHistoryDao, private val entityId: String, private val origin: String) : Callable<Int> {
    override fun call(): Int {
        val statement = dao.statement.acquire()
        try {
            statement.bindString(1, entityId)
            statement.bindString(2, origin)
            return statement.executeUpdateDelete()
        } finally {
            dao.statement.release(statement)
        }
    }
}
