/*
 * Runs a movie_table query through the movies DAO (kind 1: the only one).
 */
package app.db

import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.entities.MovieEntity
import dao.MovieDao
import java.util.concurrent.Callable

class MovieQueryCallable(private val dao: MovieDao, private val query: SupportSQLiteQuery, kind: Int) : Callable<List<MovieEntity>> {
    override fun call() = dao.movies(query)
}
