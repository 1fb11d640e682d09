/*
 * Calls the player_api.php endpoint of whatever server base URL each call names, through a
 * Retrofit service built once over the given OkHttp client. The companion turns a host and port
 * into that base URL and builds direct stream URLs from it. Callers normalize a host first, then
 * pass the result as base to a fetch or a URL builder. Every fetch runs on the io dispatcher and
 * returns a Result instead of throwing.
 */
package app.panel

import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.network.gson.GsonConverterFactory


class PanelApi2(client: OkHttpClient, private val io: CoroutineDispatcher) {
    /**
     * Lenient Gson lets the converter accept loosely formed JSON replies.
     */
    private val api: XtreamApi = run {
        val gson = GsonBuilder().setLenient().create()
        Retrofit.Builder()
            .baseUrl("http://placeholder.invalid/")
            .client(client)
            .addConverterFactory(GsonConverterFactory(gson))
            .build()
            .create(XtreamApi::class.java)
    }

    companion object {
        /**
         * A host that already has a scheme is returned as is, with only its trailing slashes
         * removed, and the port is ignored.
         */
        fun normalizeBaseUrl(host: String, port: String): String {
            val trimmed = host.trim().trimEnd('/')
            if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed
            val defaultProto = if (port.trim() in setOf("443", "2083")) "https" else "http"
            val cleanPort = port.trim().takeIf { it.isNotEmpty() && it != "80" && it != "443" }
            return if (cleanPort == null) "$defaultProto://$trimmed" else "$defaultProto://$trimmed:$cleanPort"
        }

        /**
         * The credentials are joined into the path without escaping. For example, streamId 42 with
         * ext "mkv" gives "base/movie/user/pass/42.mkv".
         */
        fun buildMovieUrl(streamId: Long, base: String, username: String, password: String, ext: String): String =
            base.trimEnd('/') + "/movie/" + username + "/" + password + "/" + streamId + "." + ext

        /**
         * Live streams always get the ".ts" extension.
         */
        fun buildLiveUrl(streamId: Long, base: String, username: String, password: String): String =
            base.trimEnd('/') + "/live/" + username + "/" + password + "/" + streamId + ".ts"
    }

    /**
     * Trailing slashes are trimmed so that the path joins with exactly one slash.
     */
    private fun buildPlayerApiUrl(base: String): String =
        base.trimEnd('/') + "/player_api.php"

    /**
     * The last argument names the player_api action. Any exception from the request or the parsing
     * becomes Result.failure.
     */
    suspend fun fetchShortEpg(base: String, username: String, password: String, streamId: String) =
        withContext(io) { runCatching { api.getShortEpg(buildPlayerApiUrl(base), username, password, streamId, "get_short_epg") } }

    @JvmName("fetchEpg") suspend fun fetchEpg(base: String, username: String, password: String, streamId: String) =
        withContext(io) { runCatching { api.getFullEpg(buildPlayerApiUrl(base), username, password, streamId, "get_simple_data_table") } }

    @JvmName("fetchLiveCategories") suspend fun fetchLiveCategories(base: String, username: String, password: String) =
        withContext(io) { runCatching { api.getLiveCategories(buildPlayerApiUrl(base), username, password, "get_live_categories") } }

    @JvmName("fetchLiveStreams") suspend fun fetchLiveStreams(base: String, username: String, password: String, categoryId: String?) =
        withContext(io) { runCatching { api.getLiveStreams(buildPlayerApiUrl(base), username, password, categoryId, "get_live_streams") } }

    @JvmName("fetchVodCategories") suspend fun fetchVodCategories(base: String, username: String, password: String) =
        withContext(io) { runCatching { api.getVodCategories(buildPlayerApiUrl(base), username, password, "get_vod_categories") } }

    @JvmName("fetchVodStreams") suspend fun fetchVodStreams(base: String, username: String, password: String, categoryId: String?) =
        withContext(io) { runCatching { api.getVodStreams(buildPlayerApiUrl(base), username, password, categoryId, "get_vod_streams") } }

    @JvmName("fetchVodInfo") suspend fun fetchVodInfo(base: String, username: String, password: String, vodId: String) =
        withContext(io) { runCatching { api.getVodInfo(buildPlayerApiUrl(base), username, password, vodId, "get_vod_info") } }

    @JvmName("fetchSeries") suspend fun fetchSeries(base: String, username: String, password: String, categoryId: String?) =
        withContext(io) { runCatching { api.getSeriesList(buildPlayerApiUrl(base), username, password, categoryId, "get_series") } }

    /** player_api without an action: the account check (userInfo.auth 1 = valid). */
    suspend fun fetchAccountInfo(base: String, username: String, password: String) =
        withContext(io) { runCatching { api.authenticate(buildPlayerApiUrl(base), username, password) } }

    suspend fun fetchSeriesCategories(base: String, username: String, password: String) =
        withContext(io) { runCatching { api.getSeriesCategories(buildPlayerApiUrl(base), username, password, "get_series_categories") } }

    @JvmName("fetchSeriesInfo") suspend fun fetchSeriesInfo(base: String, username: String, password: String, seriesId: String) =
        withContext(io) { runCatching { api.getSeriesInfo(buildPlayerApiUrl(base), username, password, seriesId, "get_series_info") } }
}
