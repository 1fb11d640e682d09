/*
 * Once a session is stored (now or after a login), warms the catalogue: movie and series
 * categories and the live categories and channels.
 */
package app.di

import app.storage.Snapshot
import com.selvabex.saas.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LateStartTask(private val app: App, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.storage.settings.first { (it as Snapshot).isLoggedIn }
        app.movieRepository.syncCategoriesToDatabase()
        app.seriesRepository.syncSeriesCategories()
        app.liveRepository.refreshCategories()
    }
}
