/*
 * The panel's session callback (PanelApi.callback), asked when every host failed a login request:
 * fetches the hosts afresh from Remote Config and answers whether that worked, so the panel retries
 * the request once with the new list.
 */
package app.di

import com.selvabex.saas.App
import kotlin.coroutines.Continuation

class Session(private val app: App, completion: Continuation<*>?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = app.hostConfigFetcher.forceFetch()
}
