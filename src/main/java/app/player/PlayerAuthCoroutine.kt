/*
 * Runs the player activity's authenticate step as a suspend call, returning nothing.
 */
package app.player

import app.articles.ArticleRepository
import com.selvabex.saas.ui.player.MediaPlayerActivity

class PlayerAuthCoroutine(
    val activity: MediaPlayerActivity
) {
    suspend fun run() {
        val api: ArticleRepository = activity.auth
        api.authenticate()
    }
}
