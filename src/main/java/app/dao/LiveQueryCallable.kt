/*
 * Runs a live_table query through the live DAO (kind 1: the only one).
 */
package app.dao

import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import dao.LiveChannelDao
import java.util.concurrent.Callable

class LiveQueryCallable(private val dao: LiveChannelDao, private val query: SupportSQLiteQuery, kind: Int) : Callable<List<LiveChannelEntity>> {
    override fun call() = dao.channels(query)
}
