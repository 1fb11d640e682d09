/*
 * Binds the movie entity for the activity's current movieId, which is not passed in separately.
 */
package app.movies.detail

import com.selvabex.saas.ui.movies.MovieDetailActivity

class MovieLoader(
    private val activity: MovieDetailActivity,
) {
    suspend fun load() {
        activity.bindMovieEntity(activity.movieId)
    }
}
