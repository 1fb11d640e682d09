/*
 * What a click on a poster of the movie grid does (MovieListAdapter's onMovieSelected).
 */
package app.movies.detail

import com.selvabex.saas.data.db.entities.MovieEntity

fun interface MovieSelectionHandler {
    fun invoke(movie: MovieEntity)
}
