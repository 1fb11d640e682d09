/*
 * Fetches VOD info for one movie and fills the detail screen's labelled info rows from it.
 */
package app.movies.detail

import com.selvabex.saas.R
import com.selvabex.saas.ui.movies.MovieDetailActivity

class MovieInfoLoader(
    private val activity: MovieDetailActivity,
    private val movieId: String,
) {
    suspend fun load() {
        // A null response or missing info ends the load early, leaving every row untouched.
        val info = activity.fetchVodInfo(movieId)?.info ?: return

        if (info.plot != null) {
            activity.setInfoRow(R.id.rowPlot, R.id.tvPlot, info.plot)
        }

        if (info.cast != null) {
            activity.setInfoRow(R.id.rowCast, R.id.tvCast, info.cast)
        }

        // Director and release date are passed even when null, unlike plot and cast, which are set
        // only when present.
        activity.setInfoRow(R.id.rowDirector, R.id.tvDirector, info.director)
        activity.setInfoRow(R.id.rowRelease, R.id.tvRelease, info.releaseDate)
        // Prefer the preformatted duration, else format the length in seconds
        activity.setInfoRow(
            R.id.rowDuration,
            R.id.tvDuration,
            info.duration ?: info.durationSecs?.let { durationSecs ->
                MovieDetailActivity.formatDuration(durationSecs.toInt())
            },
        )
    }
}
