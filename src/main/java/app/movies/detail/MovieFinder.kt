/*
 * Finds one movie entity by id with a linear scan over every movie the DAO returns, else null.
 */
package app.movies.detail

import com.selvabex.saas.data.db.entities.MovieEntity
import com.selvabex.saas.ui.movies.MovieDetailActivity

class MovieFinder(
    private val activity: MovieDetailActivity,
    private val movieId: String,
) {
    suspend fun find(): MovieEntity? {
        return activity.dao
            .getAllMovies()
            .firstOrNull { it.id == movieId }
    }
}
