/*
 * Fetches listings for the given id with the stored credentials and replaces listingsState; a
 * failed response publishes an empty list.
 */
package app.livetv

import app.panel.PanelApi2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun EpgViewModel.refreshEpgListings(channelId: Long) {
    val config = storage.serverConfig()
    val baseUrl = PanelApi2.normalizeBaseUrl(config.host, config.port)
    val listings = xtream.fetchEpg(baseUrl, config.username, config.password, channelId.toString()).getOrNull()?.listings.orEmpty()
    listingsState.value = listings
}

class EpgListingsRefresher(private val vm: EpgViewModel, private val channelId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.refreshEpgListings(channelId)
}
