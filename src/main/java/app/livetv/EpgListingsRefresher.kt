/*
 * Fetches listings for the given id with the stored credentials and replaces listingsState; a
 * failed response publishes an empty list.
 */
package app.livetv

import app.panel.XtreamApi

internal suspend fun EpgViewModel.refreshEpgListings(channelId: Long) {
    val config = storage.serverConfig()
    val baseUrl = XtreamApi.normalizeBaseUrl(config.host, config.port)
    val listings = xtream.fetchVodStreams(baseUrl, config.username, config.password, channelId.toString()).getOrNull()?.listings.orEmpty()
    listingsState.value = listings
}
