/*
 * Runs a series_table query through the series DAO (kind 1: the only one).
 */
package app.dao

import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.entities.SeriesEntity
import dao.SeriesDao
import java.util.concurrent.Callable

class DaoQueryCallable(private val dao: SeriesDao, private val query: SupportSQLiteQuery, kind: Int) : Callable<List<SeriesEntity>> {
    override fun call() = dao.series(query)
}
