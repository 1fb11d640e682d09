/*
 * Fetches one channel's EPG listings with the stored panel credentials, caches them with the
 * current time and publishes their now/next pair. An empty or failed response returns early and
 * leaves both untouched.
 */
package app.livetv

import app.panel.PanelApi2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun EpgViewModel.fetchEpgListings(channelId: Long) {
    val config = storage.serverConfig()
    val baseUrl = PanelApi2.normalizeBaseUrl(config.host, config.port)
    val response = xtream.fetchShortEpg(baseUrl, config.username, config.password, channelId.toString())
    val listings = response.getOrNull()?.listings.orEmpty()
    if (listings.isEmpty()) return
    epgCache[channelId] = CachedListings(listings, System.currentTimeMillis())
    nowNext.value = EpgViewModel.nowNextOf(listings)
}

class EpgListingsFetcher(private val vm: EpgViewModel, private val channelId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchEpgListings(channelId)
}
