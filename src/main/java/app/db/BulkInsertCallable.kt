/*
 * Stores a list through the movies DAO, replacing rows with the same id. Kind 0: movie
 * categories; kind 1: movies.
 */
package app.db

import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import com.selvabex.saas.data.db.entities.MovieEntity
import dao.MovieDao
import java.util.concurrent.Callable

class BulkInsertCallable(private val dao: MovieDao, private val items: List<*>, private val kind: Int) : Callable<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun call() = when (kind) {
        0 -> dao.insertCategories(items as List<MovieCategoryEntity>)
        else -> dao.insertMovies(items as List<MovieEntity>)
    }
}
