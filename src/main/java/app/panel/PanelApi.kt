package app.panel

import android.support.v4.media.session.b_2
import android.util.Base64
import android.util.Log
import app.config.DatabaseConfig
import app.di.Session
import app.dns.DnsCache
import app.notifications.ErrorReporter
import app.storage.ContextHolder
import app.util.UrlUtils
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.io.StringWriter
import java.net.URI

class PanelApi(
    private val http: OkHttpClient,
    private val storage: ContextHolder,
    private val reporter: ErrorReporter,
    private val gson: Gson,
    private val io: CoroutineDispatcher,
) {
    @Volatile private var hosts: List<String> = emptyList()
    @Volatile private var index: Int = 0
    @Volatile private var initialized: Boolean = false

    private var session: Session? = null

    private val hostChanges = MutableSharedFlow<Unit>()
    val onHostsChanged: SharedFlow<Unit> = hostChanges.asSharedFlow()

    private val currentHostChanges = MutableSharedFlow<Unit>()
    val onCurrentHostChanged: SharedFlow<Unit> = currentHostChanges.asSharedFlow()

    private val invalidations = MutableSharedFlow<Unit>()
    val onServerInvalidated: SharedFlow<Unit> = invalidations.asSharedFlow()

    val currentHost: String
        get() {
            val list = hosts
            return if (index in list.indices) list[index] else list.firstOrNull().orEmpty()
        }

    val currentHostName: String
        get() = runCatching { URI(currentHost).host }.getOrNull().orEmpty()

    private fun <T> postEncoded(url: String, body: RequestBody, parse: (String) -> T): Result<T>? {
        try {
            val request = Request.Builder()
                .url(url)
                .method("POST", body)
                .build()
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    reporter.report(hostOf(url), "v6_http_${response.code}")
                    return null
                }
                val raw = response.body?.bytes() ?: ByteArray(0)
                // Response bodies are XOR-obfuscated with a repeating shared key
                val keyBytes = DatabaseConfig.xorKey.toByteArray(Charsets.UTF_8)
                if (keyBytes.isEmpty()) {
                    throw IllegalArgumentException("XOR key must not be empty")
                }
                val decodedBytes = ByteArray(raw.size)
                for (i in raw.indices) {
                    decodedBytes[i] = (raw[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
                }
                val decoded = String(decodedBytes, Charsets.UTF_8)
                var result = runCatching { parse(decoded) }
                if (result.isSuccess && result.getOrNull() == null) {
                    result = Result.failure(IllegalStateException("V6 parse returned null payload"))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log.w("PanelApi", "parse failed: ${error.message}\nbody head=${decoded.take(400)}")
                    result = Result.failure(IOException("V6 parse failed: ${error.message}\nbody=${decoded.take(200)}"))
                }
                return result
            }
        } catch (e: IOException) {
            Log.w("PanelApi", "request to $url failed: ${e.message}")
            reporter.report(hostOf(url), "v6_connect")
            return null
        } catch (e: Exception) {
            return null
        }
    }

    private fun buildRequest(type: RequestType, identity: DeviceIdentity): V6RequestBody {
        return if (storage.authMode() == "credentials") {
            b_2.b(type, "00000000", identity, storage.load().token)
                .copy(username = storage.username(), password = storage.load().password)
        } else {
            b_2.b(type, storage.activationCode(), identity, storage.load().token)
        }
    }

    private suspend fun <T> postRequest(payload: V6RequestBody, action: PanelAction, parse: (String) -> T): Result<T> {
        val writer = StringWriter()
        try {
            gson.toJson(payload, V6RequestBody::class.java, gson.newJsonWriter(writer))
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        val json = writer.toString()
        return executeOnIo(json, parse, action, false)
    }

    private suspend fun <T> executeOnIo(body: String, parse: (String) -> T, action: PanelAction, allowRetry: Boolean): Result<T> {
        return withContext(io) {
            postEncoded(currentHost, body.toRequestBody(), parse)
                ?: Result.failure(IOException("request failed"))
        }
    }

    suspend fun loginWithCredentials(user: String, pass: String, identity: DeviceIdentity): Result<JsonObject> {
        val payload = b_2.b(RequestType.ACTIVE, "00000000", identity, "").copy(username = user, password = pass)
        return postRequest(payload, PanelAction.LOGIN) { gson.fromJson(it, JsonObject::class.java) }
    }

    suspend fun login(identity: DeviceIdentity, code: String): Result<JsonObject> {
        val payload = b_2.b(RequestType.ACTIVE, code, identity, "")
        return postRequest(payload, PanelAction.LOGIN) { gson.fromJson(it, JsonObject::class.java) }
    }

    suspend fun loadChannels(identity: DeviceIdentity): Result<JsonObject> =
        postRequest(buildRequest(RequestType.CHANNELS, identity), PanelAction.LIVE) { gson.fromJson(it, JsonObject::class.java) }

    suspend fun loadPackages(identity: DeviceIdentity): Result<JsonObject> =
        postRequest(buildRequest(RequestType.PACKAGES, identity), PanelAction.LIVE) { gson.fromJson(it, JsonObject::class.java) }

    suspend fun loadMoviesCategories(identity: DeviceIdentity): Result<JsonObject> =
        postRequest(buildRequest(RequestType.MOVIES_CAT, identity), PanelAction.MOVIE_SERIES) { gson.fromJson(it, JsonObject::class.java) }

    suspend fun loadMoviesList(identity: DeviceIdentity, categoryId: String): Result<JsonObject> {
        val payload = buildRequest(RequestType.MOVIES_LIST, identity).copy(catId = categoryId)
        return postRequest(payload, PanelAction.MOVIE_SERIES) { gson.fromJson(it, JsonObject::class.java) }
    }

    suspend fun loadLatestMovies(identity: DeviceIdentity): Result<JsonObject> =
        postRequest(buildRequest(RequestType.MOVIES_LATEST, identity), PanelAction.MOVIE_SERIES) { gson.fromJson(it, JsonObject::class.java) }

    suspend fun loadSeriesList(identity: DeviceIdentity, categoryId: String): Result<JsonObject> {
        val payload = buildRequest(RequestType.SERIES_LIST, identity).copy(catId = categoryId)
        return postRequest(payload, PanelAction.MOVIE_SERIES) { gson.fromJson(it, JsonObject::class.java) }
    }

    suspend fun loadSeriesCategories(identity: DeviceIdentity): Result<JsonObject> =
        postRequest(buildRequest(RequestType.SERIES_CAT, identity), PanelAction.MOVIE_SERIES) { gson.fromJson(it, JsonObject::class.java) }

    suspend fun loadLatestSeries(identity: DeviceIdentity): Result<JsonObject> =
        postRequest(buildRequest(RequestType.SERIES_LATEST, identity), PanelAction.MOVIE_SERIES) { gson.fromJson(it, JsonObject::class.java) }

    suspend fun restore(identity: DeviceIdentity): Result<JsonObject> {
        val payload = b_2.b(RequestType.RESTORE, "restore", identity, "")
        return postRequest(payload, PanelAction.LOGIN) { gson.fromJson(it, JsonObject::class.java) }
    }

    suspend fun searchMovies(identity: DeviceIdentity, query: String): Result<JsonObject> {
        val payload = buildRequest(RequestType.SEARCH_MOVIES, identity)
            .copy(query = "base64:" + Base64.encodeToString(query.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
        return postRequest(payload, PanelAction.MOVIE_SERIES) { gson.fromJson(it, JsonObject::class.java) }
    }

    suspend fun searchSeries(identity: DeviceIdentity, query: String): Result<JsonObject> {
        val payload = buildRequest(RequestType.SEARCH_SERIES, identity)
            .copy(query = "base64:" + Base64.encodeToString(query.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
        return postRequest(payload, PanelAction.MOVIE_SERIES) { gson.fromJson(it, JsonObject::class.java) }
    }

    fun setHosts(preferred: String, list: List<String>) {
        val availableHosts = list.asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .toMutableList()
        if (availableHosts.isEmpty()) return

        val preferredHost = if (preferred.isNotEmpty()) UrlUtils.normalizeHost(preferred) else ""
        if (preferredHost.isNotEmpty() && preferredHost in availableHosts && availableHosts.first() != preferredHost) {
            availableHosts.remove(preferredHost)
            availableHosts.add(0, preferredHost)
        }

        val oldHosts = hosts.joinToString("|")
        val newHosts = availableHosts.joinToString("|")
        val hostsChanged = hosts.isNotEmpty() && oldHosts != newHosts

        val prevPick = if (initialized) currentHost else ""
        hosts = availableHosts
        index = 0
        val newPick = currentHost

        if (hostsChanged) {
            Log.d("PanelApi", "host list changed → invalidating caches, notifying")
            DnsCache.cache.clear()
            hostChanges.tryEmit(Unit)
            if (initialized) invalidations.tryEmit(Unit)
        }

        if (initialized && prevPick.isNotEmpty() && prevPick != newPick) {
            currentHostChanges.tryEmit(Unit)
        }
        initialized = true
    }

    companion object {
        private val XOR_HEX_DIGITS = "0123456789ABCDEF".toCharArray()
    }

    private fun hostOf(url: String): String = runCatching { java.net.URI(url).host ?: url }.getOrDefault(url)
}
