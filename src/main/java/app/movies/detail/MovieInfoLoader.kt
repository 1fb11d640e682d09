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
            activity.setInfoRow(R.id.tvPlot, R.id.tvPlotLabel, info.plot)
        }

        if (info.cast != null) {
            activity.setInfoRow(R.id.tvCast, R.id.tvCastLabel, info.cast)
        }

        // Director and release date are passed even when null, unlike plot and cast, which are set
        // only when present.
        activity.setInfoRow(R.id.tvDirector, R.id.tvDirectorLabel, info.director)
        activity.setInfoRow(R.id.tvReleaseDate, R.id.tvReleaseDateLabel, info.releaseDate)
        // Prefer the preformatted duration, else format the length in seconds
        activity.setInfoRow(
            R.id.tvRuntime,
            R.id.tvRuntimeLabel,
            info.duration ?: info.durationSecs?.let { durationSecs ->
                MovieDetailActivity.formatDuration(durationSecs.toInt())
            },
        )
    }
}
