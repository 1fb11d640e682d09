/*
 * The panel's session callback (PanelApi.callback), asked when every host failed a login request:
 * logs in again with the stored credentials and answers whether that worked, so the panel retries
 * once. The re-login's own failure does not ask again.
 */
package app.di

import com.selvabex.saas.App
import kotlin.coroutines.Continuation

class Session(private val app: App, completion: Continuation<*>?) : suspend () -> Boolean {
    @Volatile private var active = false

    override suspend fun invoke(): Boolean {
        if (active) return false
        active = true
        try {
            return app.articleRepository.authenticate()
        } finally {
            active = false
        }
    }
}
