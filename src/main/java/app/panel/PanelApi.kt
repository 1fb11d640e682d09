/*
 * Sends JSON requests to a set of panel hosts and turns the replies into typed results. Each
 * public call builds a V6Payload, either from stored activation or credential data or from its own
 * arguments, serializes it with Gson and hands it to hostFailoverRequest on the io dispatcher,
 * together with a parser chosen by an integer kind. postEncoded performs one blocking POST,
 * reverses a repeating-key XOR over the body and wraps the parse outcome in a Result, or returns
 * null when no usable response arrived. setHosts replaces the host list held in the volatile hosts
 * and index fields and signals listeners through three shared flows.
 */
package app.panel

import android.util.Base64
import android.util.Log
import app.config.DatabaseConfig
import app.dns.DnsCache
import app.notifications.ErrorReporter
import app.storage.ContextHolder
import app.util.UrlUtils
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.selvabex.saas.data.api.model.ActivationResponse
import com.selvabex.saas.data.api.model.MovieCategoryDto
import com.selvabex.saas.data.api.model.MovieDto
import com.selvabex.saas.data.api.model.PackagesResponse
import com.selvabex.saas.data.api.model.SeriesDto
import com.selvabex.saas.data.api.model.XtreamLiveChannelDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.io.StringWriter
import java.net.URI
import app.panel.V6Payload as V6RequestBody

class PanelApi(
    private val http: OkHttpClient,
    private val storage: ContextHolder,
    private val reporter: ErrorReporter,
    @JvmField val gson: Gson,
    private val io: CoroutineDispatcher,
) {
    /**
     * Read and written across threads; a reader may briefly see a new list with an old index,
     * which currentHost tolerates by bounds-checking.
     */
    @Volatile var hosts: List<String> = emptyList()
    /**
     * setHosts resets this to 0; it is public and writable, so it is never trusted to be in range.
     */
    @Volatile var index: Int = 0
    /**
     * Stays false until the first setHosts call with a non-empty list; until then setHosts emits
     * neither an invalidation nor a current-host change.
     */
    @Volatile private var initialized: Boolean = false

    /** Asked once when every login host failed (App sets it to Session); true means retry the request. */
    @JvmField var callback: (suspend () -> Boolean)? = null

    /**
     * extraBufferCapacity 1 with DROP_OLDEST means tryEmit never fails or suspends, and a burst of
     * changes collapses into one pending signal for a slow collector.
     */
    internal val hostChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onHostsChanged: SharedFlow<Unit> = hostChanges.asSharedFlow()

    internal val currentHostChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onCurrentHostChanged: SharedFlow<Unit> = currentHostChanges.asSharedFlow()

    /**
     * Only setHosts emits here, and only when an existing list changes after initialization.
     */
    private val invalidations = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onServerInvalidated: SharedFlow<Unit> = invalidations.asSharedFlow()

    val currentHost: String
        get() {
            // The list is read once, so the bounds check and the lookup use the same list.
            // Example: [a, b] with index 1 gives b, index 5 gives a, and an empty list gives an
            // empty string.
            val list = hosts
            return if (index in list.indices) list[index] else list.firstOrNull().orEmpty()
        }

    /**
     * Empty when currentHost does not parse or has no host part; a bare name such as example.com
     * parses with a null host.
     */
    fun currentHostName(): String =
        runCatching { URI(currentHost).host }.getOrNull().orEmpty()

    /**
     * Runs on the calling thread. A null return means no usable response: a non-2xx status, an I/O
     * error or any other exception, the empty-key error included. A failed Result means a body
     * arrived but could not be parsed.
     */
    internal fun <T> postEncoded(url: String, body: RequestBody, parse: (String) -> T): Result<T>? {
        try {
            val request = Request.Builder()
                .url(url)
                .method("POST", body)
                .build()
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // Reports only the host, with the status code in the tag, e.g. v6_http_503.
                    reporter.report(hostOf(url), "v6_http_${response.code}")
                    return null
                }
                // A missing body becomes zero bytes, so the parser receives an empty string.
                val raw = response.body?.bytes() ?: ByteArray(0)
                // Response bodies are XOR-obfuscated with a repeating shared key
                val keyBytes = DatabaseConfig.xorKey.toByteArray(Charsets.UTF_8)
                if (keyBytes.isEmpty()) {
                    throw IllegalArgumentException("XOR key must not be empty")
                }
                val decodedBytes = ByteArray(raw.size)
                for (i in raw.indices) {
                    // Byte i is XORed with key byte i mod key length, so with a 3-byte key, byte 4
                    // uses key byte 1; XOR undoes itself with the same key.
                    decodedBytes[i] = (raw[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
                }
                val decoded = String(decodedBytes, Charsets.UTF_8)
                var result = runCatching { parse(decoded) }
                // A parser that returns null without throwing becomes a failure, so callers never
                // receive a successful null.
                if (result.isSuccess && result.getOrNull() == null) {
                    result = Result.failure(IllegalStateException("V6 parse returned null payload"))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log.w("PanelApi", "parse failed: ${error.message}\nbody head=${decoded.take(400)}")
                    // The log keeps 400 characters of the body and the returned IOException keeps
                    // 200; the original exception is not attached as the cause.
                    result = Result.failure(IOException("V6 parse failed: ${error.message}\nbody=${decoded.take(200)}"))
                }
                return result
            }
        } catch (e: IOException) {
            // OkHttp raises connection, timeout and read errors as IOException. Only these are
            // reported, under v6_connect; other exceptions are just logged.
            Log.w("PanelApi", "request to $url failed: ${e.message}")
            reporter.report(hostOf(url), "v6_connect")
            return null
        } catch (e: Exception) {
            Log.w("PanelApi", "request to $url failed: $e")
            return null
        }
    }

    /**
     * Credentials mode sends the stored username and password with the fixed code 00000000; any
     * other mode sends the stored activation code. Both include the stored token.
     */
    private fun buildRequest(type: RequestType, identity: DeviceIdentity): V6RequestBody {
        return if (storage.authMode() == "credentials") {
            V6RequestBody.create(type, "00000000", identity, storage.load().token)
                .copy(username = storage.username(), password = storage.load().password)
        } else {
            V6RequestBody.create(type, storage.activationCode(), identity, storage.load().token)
        }
    }

    /**
     * Serializes with the declared V6Payload type instead of the runtime type, and always passes
     * allowRetry as false.
     */
    private suspend fun <T> postRequest(payload: V6RequestBody, action: PanelAction, parse: (String) -> T): Result<T> {
        val writer = StringWriter()
        try {
            gson.toJson(payload, V6RequestBody::class.java, gson.newJsonWriter(writer))
        } catch (e: IOException) {
            // A write error is rethrown unchecked, so it escapes instead of becoming a failed
            // Result.
            throw JsonIOException(e)
        }
        val json = writer.toString()
        return executeOnIo(json, parse, action, false)
    }

    private suspend fun <T> executeOnIo(body: String, parse: (String) -> T, action: PanelAction, allowRetry: Boolean): Result<T> {
        return withContext(io) {
            // this@PanelApi is needed because inside withContext the plain receiver this is the
            // CoroutineScope.
            hostFailoverRequest(body, this@PanelApi, action, allowRetry, parse)
        }
    }

    @JvmName("loginWithCredentials") suspend fun loginWithCredentials(user: String, pass: String, identity: DeviceIdentity): Result<ActivationResponse> {
        // Takes user and password from its arguments with an empty token, and ignores the stored
        // auth mode and credentials.
        val payload = V6RequestBody.create(RequestType.ACTIVE, "00000000", identity, "").copy(username = user, password = pass)
        return postRequest(payload, PanelAction.LOGIN, parser(7))
    }

    suspend fun login(identity: DeviceIdentity, code: String): Result<ActivationResponse> {
        // Sends the given code with an empty token, whatever the stored auth mode.
        val payload = V6RequestBody.create(RequestType.ACTIVE, code, identity, "")
        return postRequest(payload, PanelAction.LOGIN, parser(2))
    }

    /**
     * Channels and packages go out under LIVE, the movie and series calls under MOVIE_SERIES, and
     * login and restore under LOGIN.
     */
    suspend fun loadChannels(identity: DeviceIdentity): Result<List<XtreamLiveChannelDto>> =
        postRequest(buildRequest(RequestType.CHANNELS, identity), PanelAction.LIVE, parser(5))

    suspend fun loadPackages(identity: DeviceIdentity): Result<PackagesResponse> =
        postRequest(buildRequest(RequestType.PACKAGES, identity), PanelAction.LIVE, parser(1))

    suspend fun loadMoviesCategories(identity: DeviceIdentity): Result<List<MovieCategoryDto>> =
        postRequest(buildRequest(RequestType.MOVIES_CAT, identity), PanelAction.MOVIE_SERIES, parser(9))

    suspend fun loadMoviesList(identity: DeviceIdentity, categoryId: String): Result<List<MovieDto>> {
        // Only the two list calls set catId; every other request keeps the catId that create
        // gives.
        val payload = buildRequest(RequestType.MOVIES_LIST, identity).copy(catId = categoryId)
        return postRequest(payload, PanelAction.MOVIE_SERIES, parser(4))
    }

    suspend fun loadLatestMovies(identity: DeviceIdentity): Result<List<MovieDto>> =
        postRequest(buildRequest(RequestType.MOVIES_LATEST, identity), PanelAction.MOVIE_SERIES, parser(4))

    suspend fun loadSeriesList(identity: DeviceIdentity, categoryId: String): Result<List<SeriesDto>> {
        val payload = buildRequest(RequestType.SERIES_LIST, identity).copy(catId = categoryId)
        return postRequest(payload, PanelAction.MOVIE_SERIES, parser(0))
    }

    suspend fun loadSeriesCategories(identity: DeviceIdentity): Result<List<MovieCategoryDto>> =
        postRequest(buildRequest(RequestType.SERIES_CAT, identity), PanelAction.MOVIE_SERIES, parser(9))

    suspend fun loadLatestSeries(identity: DeviceIdentity): Result<List<SeriesDto>> =
        postRequest(buildRequest(RequestType.SERIES_LATEST, identity), PanelAction.MOVIE_SERIES, parser(0))

    @JvmName("restore") suspend fun restore(identity: DeviceIdentity): Result<ActivationResponse> {
        // Uses the literal code restore and an empty token instead of stored data.
        val payload = V6RequestBody.create(RequestType.RESTORE, "restore", identity, "")
        return postRequest(payload, PanelAction.LOGIN, parser(8))
    }

    @JvmName("searchMovies") suspend fun searchMovies(identity: DeviceIdentity, query: String): Result<List<MovieDto>> {
        // Sends "base64:" followed by unwrapped Base64 of the UTF-8 bytes, so ab becomes
        // base64:YWI=.
        val payload = buildRequest(RequestType.SEARCH_MOVIES, identity)
            .copy(query = "base64:" + Base64.encodeToString(query.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
        return postRequest(payload, PanelAction.MOVIE_SERIES, parser(4))
    }

    @JvmName("searchSeries") suspend fun searchSeries(identity: DeviceIdentity, query: String): Result<List<SeriesDto>> {
        val payload = buildRequest(RequestType.SEARCH_SERIES, identity)
            .copy(query = "base64:" + Base64.encodeToString(query.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
        return postRequest(payload, PanelAction.MOVIE_SERIES, parser(0))
    }

    fun setHosts(preferred: String, list: List<String>) {
        // Entries are trimmed, blanks dropped and duplicates removed, keeping the first
        // occurrence; an empty result leaves all state untouched.
        val availableHosts = list.asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .toMutableList()
        if (availableHosts.isEmpty()) return

        // The preferred host is normalized and only moved to the front if the list already holds
        // that form; it is never added. Example: [a, b, c] with preferred c gives [c, a, b].
        val preferredHost = if (preferred.isNotEmpty()) UrlUtils.normalizeHost(preferred) else ""
        if (preferredHost.isNotEmpty() && preferredHost in availableHosts && availableHosts.first() != preferredHost) {
            availableHosts.remove(preferredHost)
            availableHosts.add(0, preferredHost)
        }

        val oldHosts = hosts.joinToString("|")
        val newHosts = availableHosts.joinToString("|")
        // Joined strings are compared, so a reordering counts as a change; the first call, with
        // hosts still empty, never does.
        val hostsChanged = hosts.isNotEmpty() && oldHosts != newHosts

        // Captured before hosts is replaced so the old pick can be compared with the new one.
        val prevPick = if (initialized) currentHost else ""
        hosts = availableHosts
        // Runs on every call, even when the list is unchanged, so the first entry becomes current
        // again.
        index = 0
        val newPick = currentHost

        if (hostsChanged) {
            Log.d("PanelApi", "host list changed → invalidating caches, notifying")
            DnsCache.cache.clear()
            hostChanges.tryEmit(Unit)
            if (initialized) invalidations.tryEmit(Unit)
        }

        // Fires when the pick moves. Example: index 1 on an unchanged [a, b] moves the pick from b
        // back to a.
        if (initialized && prevPick.isNotEmpty() && prevPick != newPick) {
            currentHostChanges.tryEmit(Unit)
        }
        initialized = true
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parser(kind: Int) = ResponseParser(this, kind) as (String) -> T

    /** The data-class style copy the calls use, over V6Payload.copyWith: a null argument keeps the payload's value. */
    private fun V6RequestBody.copy(username: String? = null, password: String? = null, catId: String? = null, query: String? = null) =
        V6RequestBody.copyWith(this, username, password, catId, query, (if (username == null) 0x200 else 0) or (if (password == null) 0x400 else 0) or
            (if (catId == null) 0x800 else 0) or (if (query == null) 0x8000 else 0))

    companion object {
        val HEX_DIGITS = "0123456789ABCDEF".toCharArray()
    }

    /**
     * Falls back to the whole URL when it does not parse or has no host.
     */
    internal fun hostOf(url: String): String = runCatching { java.net.URI(url).host ?: url }.getOrDefault(url)
}
