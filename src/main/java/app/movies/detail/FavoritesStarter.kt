/*
 * Suspends while a FavoritesCollector runs inside the block given to the activity's h call.
 */
package app.movies.detail

import androidx.lifecycle.whenStarted
import com.selvabex.saas.ui.movies.MovieDetailActivity

class FavoritesStarter(private val activity: MovieDetailActivity) {
    suspend fun start() {
        // Collects favorites bound to the activity's lifecycle
        activity.whenStarted { FavoritesCollector(activity).collect() }
    }
}
