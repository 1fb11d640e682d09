/*
 * The inserting step of AppHelpers' clear-then-insert helpers: kind 0 inserts the items as
 * categories, kind 1 as entries (movies), through the movies DAO.
 */
package dao

import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import com.selvabex.saas.data.db.entities.MovieEntity
import java.util.concurrent.Callable

class DaoListCallable(private val dao: AppDao, private val items: List<*>, private val kind: Int) : Callable<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun call() {
        val movies = dao as MovieDao
        if (kind == 0) movies.insertCategories(items as List<MovieCategoryEntity>) else movies.insertMovies(items as List<MovieEntity>)
    }
}
