/*
 * Reads the saved playback position from a movie's history entry, giving 0 ms when none exists.
 */
package app.movies.detail

import com.selvabex.saas.ui.movies.MovieDetailActivity

class ResumePositionLoader(
    private val activity: MovieDetailActivity,
    private val movieId: String,
) {
    suspend fun load(): Long {
        return activity.store
            .getEntry(movieId, "movie")
            ?.positionMs ?: 0L
    }
}
