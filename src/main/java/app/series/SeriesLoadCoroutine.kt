/*
 * Fills categorySeries for a category. A null key or a virtual key shows all stored series; any
 * other key is synced first and then read from the database by category id. loading is set
 * true before the sync and false after it, and on a sync error the error's message goes to
 * error while the list is left unchanged.
 */
package app.series

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.dao.DaoQueryCallable
import dao.SeriesDao
import app.movies.repository.SeriesRepository
import app.util.AppHelpers
import com.selvabex.saas.data.db.AppDatabase_Impl
import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery

class SeriesLoadCoroutine(
    val categoryKey: String?,
    val viewModel: CategorySeriesViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo: SeriesRepository = viewModel.repo
        // Virtual categories show every stored series without syncing
        val isSpecial = categoryKey == null
            || categoryKey in setOf(
                "__favorites__",
                "__continue__",
                "__new__"
            )
        if (isSpecial) {
            viewModel.categorySeries.value = repo.api.getAllSeries()
        } else {
            viewModel.loading.value = true
            val state: Result<Int> = repo.syncSeriesByCategory(categoryKey)
            val err: Throwable? = state.exceptionOrNull()
            if (err == null) {
                val dao: SeriesDao = repo.api
                // The category key is bound to the single placeholder, and the query runs with a
                // fresh cancellation signal.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM series_table WHERE catid = ?", 1)
                query.bindString(1, categoryKey)
                val signal = CancellationSignal()
                viewModel.categorySeries.value = AppHelpers.executeCancellable(
                    dao.database as AppDatabase_Impl,
                    signal,
                    DaoQueryCallable(dao, query, 1)
                )
            } else {
                viewModel.error.value = err.message
            }
            viewModel.loading.value = false
        }
    }
}
