/*
 * Runs a watch-history query and gives its first row, or null (kind 1: the only one).
 */
package dao

import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.entities.WatchHistoryEntity
import java.util.concurrent.Callable

class QueryEntryCallable(private val dao: WatchHistoryDao, private val query: SupportSQLiteQuery, kind: Int) : Callable<WatchHistoryEntity?> {
    override fun call() = dao.entries(query).firstOrNull()
}
