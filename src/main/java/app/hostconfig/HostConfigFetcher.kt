package app.hostconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.config.DatabaseConfig
import app.panel.PanelApi
import app.storage.ContextHolder
import android.util.Log
import kotlinx.coroutines.tasks.await

/**
 * Fetches Firebase Remote Config and applies login-host list, XOR key,
 * user-agent, live host, movie/series host and DoH endpoint updates,
 * persisting each changed value through [ContextHolder].
 */
class HostConfigFetcher(
    private val panel: PanelApi,
    private val storage: ContextHolder,
) {
    companion object {
        private const val TAG = "HostBootstrap"

        // Candidate RC keys for one setting: app-id-prefixed camel key,
        // panel-suffixed snake key, app-suffixed snake key, then the plain camel key.
        private fun buildKeyCandidates(snake: String, camel: String): List<String> {
            // Takes the panel-host key below and keeps only what follows its panel_host_ prefix,
            // so the snake-case candidate ends with the same suffix the panel key uses.
            val panelSuffix = "panel_host_tigerott".removePrefix("panel_host_")
            // Builds the candidates in priority order, with the app id's dots and dashes turned
            // into underscores as a prefix. For ("xor_key", "xorKey") the list has four entries,
            // ending with plain "xorKey". distinct() drops any repeat so the same key is never
            // read twice.
            return listOf(
                "com.noorvip.app".replace('.', '_').replace('-', '_') + "_" + camel,
                snake + "_" + panelSuffix,
                snake + "_noorvip",
                camel,
            ).distinct()
        }

        // Minimum fetch interval used when the fetch is not forced.
        private const val BACKGROUND_FETCH_INTERVAL_SECONDS = 3_600L
    
        /**
         * Window after a fetch attempt during which non-forced calls reuse the previous outcome
         * instead of contacting Remote Config.
         */
        private const val FETCH_MEMO_TTL_MS = 60_000L
    }

    /**
     * Written before the fetch starts, so a failed or still-running attempt also opens the 60 s
     * memo window.
     */
    @Volatile private var lastFetchTimeMillis: Long = 0L
    /**
     * Holds the last applied host list joined with "|". A later fetch compares against it to
     * decide whether the list changed.
     */
    @Volatile private var lastHostList: String = ""

    /**
     * Set by the also step at the end of every fetchRemoteConfig call. Cached calls return the
     * current value unchanged, and failures set it to false. setHostList does not touch it.
     */
    @Volatile var hostsUpdated: Boolean = false
        private set

    /**
     * Apply a host-list string directly (updates the panel host list without
     * a Firebase Remote Config round-trip).
     * Returns true if the host list was non-empty and applied.
     */
    suspend fun setHostList(value: String): Boolean {
        // Only a list that parses to at least one host is applied. Blank or unparseable input
        // leaves the panel and storage as they were.
        val hosts = parseHostList(value.trim())
        if (hosts.isEmpty()) return false
        // Recording the list here means a later fetch returning the same hosts in the same order
        // reports no change.
        lastHostList = hosts.joinToString("|")
        // An empty current active host is passed, unlike the fetch path, which passes the stored
        // active host.
        panel.setHosts("", hosts)
        storage.savePanelHost(hosts.first())
        return true
    }

    /**
     * Fetches unless a fetch already ran within [FETCH_MEMO_TTL_MS] and returns
     * [FetchResult.hostsUpdated], i.e. whether the login host list changed.
     */
    suspend fun fetchIfStale(): Boolean = fetchRemoteConfig(force = false).hostsUpdated

    /**
     * Like [fetchIfStale] but bypasses the in-process memo and uses a zero
     * minimum fetch interval. Returns whether the fetch succeeded.
     */
    suspend fun forceFetch(): Boolean = fetchRemoteConfig(force = true).fetched

    /**
     * Reads each setting in turn, logs it and applies it: login host, XOR key, user-agent, live
     * host, movie/series host, then DoH. The login host list is applied last. If no login host
     * value is found, the other settings are still applied. Any exception ends the call with
     * fetched=false, and settings already applied before the failure stay in effect.
     */
    private suspend fun fetchRemoteConfig(force: Boolean): FetchResult {
        val now = System.currentTimeMillis()
        // 60s in-process memoization; `force=true` bypasses it.
        if (!force && now - lastFetchTimeMillis < FETCH_MEMO_TTL_MS) {
            return FetchResult(fetched = true, hostsUpdated = hostsUpdated)
        }
        lastFetchTimeMillis = now
        return try {
            // A zero minimum fetch interval is only used when the caller
            // explicitly asked for `force=true`.
            val interval = if (force) 0L else BACKGROUND_FETCH_INTERVAL_SECONDS
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // The settings must be awaited before fetchAndActivate so that the chosen minimum
            // interval governs this fetch.
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(interval)
                    .build()
            ).await()
            remoteConfig.fetchAndActivate().await()

            // ── Login host ──
            val loginHostKeys = buildKeyCandidates("login_host", "loginHost").toMutableList()
            // The panel-host key is tried just before the plain camel-case key.
            loginHostKeys.add((loginHostKeys.size - 1).coerceAtLeast(0), "panel_host_tigerott")
            val loginHostResult = firstNonEmptyValue(
                remoteConfig = remoteConfig,
                keys = loginHostKeys
            )
            val loginHostValue = loginHostResult.first
            val loginHostKey = loginHostResult.second
            if (loginHostValue.isNotEmpty()) {
                Log.i(TAG, "login host FROM FIREBASE key=$loginHostKey value=$loginHostValue")
            } else {
                Log.w(TAG, "login host: NO Firebase value — falling back to build-time ${DatabaseConfig.buildTimeApiDomain}")
            }
            // ── XOR key ──
            val xorKeyResult = firstNonEmptyValue(
                remoteConfig = remoteConfig,
                keys = buildKeyCandidates("xor_key", "xorKey")
            )
            val xorKeyValue = xorKeyResult.first
            val xorKeyKey = xorKeyResult.second
            // Applied only when the value differs from the current one. The raw value is
            // persisted, and the trimmed copy goes into DatabaseConfig.
            if (xorKeyValue.isNotEmpty() && xorKeyValue != DatabaseConfig.xorKey) {
                Log.i(TAG, "applying xor_key FROM FIREBASE key=$xorKeyKey")
                val decoded = xorKeyValue.trim()
                if (decoded.isNotEmpty()) {
                    DatabaseConfig.xorKey = decoded
                }
                storage.saveXorKey(xorKeyValue)
            }
            // ── User-Agent ──
            val userAgentResult = firstNonEmptyValue(
                remoteConfig = remoteConfig,
                keys = buildKeyCandidates("user_agent", "userAgent")
            )
            val userAgentValue = userAgentResult.first
            val userAgentSuffix = userAgentResult.second
            // Same pattern as the XOR key: an absent Remote Config value leaves the current
            // user-agent untouched.
            if (userAgentValue.isNotEmpty() && userAgentValue != DatabaseConfig.userAgent) {
                val decoded = userAgentValue.trim()
                if (decoded.isNotEmpty()) {
                    DatabaseConfig.userAgent = decoded
                }
                storage.saveUserAgent(userAgentValue)
            }
            // The effective user-agent is always logged.
            run {
                val rcKey = userAgentSuffix.ifEmpty { "<none set>" }
                val rcValue = userAgentValue.ifEmpty { "<empty>" }
                val effective = DatabaseConfig.userAgent
                Log.i(TAG, "user-agent: rcKey=$rcKey rcValue=$rcValue → EFFECTIVE='$effective'")
            }
            // ── Live host ──
            val liveHostResult = firstNonEmptyValue(
                remoteConfig = remoteConfig,
                keys = buildKeyCandidates("live_host", "liveHost")
            )
            val liveHostValue = liveHostResult.first
            val liveHostKey = liveHostResult.second
            Log.i(TAG, "live host FROM FIREBASE key=${liveHostKey.ifEmpty { "<none>" }} value=$liveHostValue")
            // Compared with the persisted setting rather than DatabaseConfig. An empty result also
            // counts as different: stored "h1" with no Remote Config value writes "" to both.
            if (liveHostValue != storage.load().liveHostOverride) {
                val normalizedLiveHost = liveHostValue.trim()
                DatabaseConfig.liveHost = normalizedLiveHost
                storage.saveLiveHost(liveHostValue)
            }

            // ── Movie/Series host ──
            val movieHostResult = firstNonEmptyValue(
                remoteConfig = remoteConfig,
                keys = buildKeyCandidates("movie_series_host", "movieSeriesHost")
            )
            val movieHostValue = movieHostResult.first
            val movieHostKey = movieHostResult.second
            Log.i(TAG, "movie/series host FROM FIREBASE key=${movieHostKey.ifEmpty { "<none>" }} value=$movieHostValue")
            if (movieHostValue != storage.load().movieSeriesHostOverride) {
                val normalizedMovieHost = movieHostValue.trim()
                DatabaseConfig.movieSeriesHost = normalizedMovieHost
                storage.saveMovieSeriesHost(movieHostValue)
            }

            // ── DoH endpoints ──
            val dohResult = firstNonEmptyValue(
                remoteConfig = remoteConfig,
                keys = buildKeyCandidates("doh_endpoints", "dohEndpoints")
            )
            val dohValue = dohResult.first
            val dohKey = dohResult.second
            Log.i(TAG, "doh endpoints FROM FIREBASE key=${dohKey.ifEmpty { "<none>" }} value=$dohValue")
            // As with the live host, an empty value that differs from the stored one is applied
            // and saved.
            if (dohValue != storage.load().dohEndpointsOverride) {
                DatabaseConfig.applyDohEndpoints(dohValue)
                storage.saveDohEndpoints(dohValue)
            }

            // The settings above have already been applied by this point. Only the host list
            // update is skipped.
            if (loginHostValue.isEmpty()) return FetchResult(fetched = true, hostsUpdated = false)

            // Parse as a bracketed array or a plain host list
            val hosts = parseHostList(loginHostValue)

            if (hosts.isEmpty()) return FetchResult(fetched = true, hostsUpdated = false)

            val newKey = hosts.joinToString("|")
            // Order matters: hosts "a,b" and then "b,a" give "a|b" and then "b|a", which counts as
            // a change.
            val changed = newKey != lastHostList
            lastHostList = newKey

            // Passes the stored active host along with the new candidates.
            panel.setHosts(
                preferred = storage.load().panelHost,
                list = hosts,
            )
            storage.savePanelHost(hosts.first())
            DatabaseConfig.buildTimeApiDomain = hosts.first().substringAfter("://").substringBefore("/")

            FetchResult(fetched = true, hostsUpdated = changed)
        } catch (e: Throwable) {
            // Any failure in the fetch or in the apply steps lands here, but a cancellation is
            // rethrown so that the cancelled caller stops. The also step then resets hostsUpdated
            // to false.
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.w(TAG, "RC fetch failed: ${e.message}")
            FetchResult(fetched = false, hostsUpdated = false)
        }.also { hostsUpdated = it.hostsUpdated }
    }

    // Returns an empty key/value pair when all candidates are blank.
    private fun firstNonEmptyValue(
        remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig,
        keys: List<String>
    ): Pair<String, String> {
        // Candidates are tried in list order. The first key whose trimmed value is non-empty wins,
        // and that trimmed value is returned together with its key.
        keys.forEach { key ->
            val value = remoteConfig.getString(key).trim()
            if (value.isNotEmpty()) return Pair(value, key)
        }
        return Pair("", "")
    }

    /**
     * The bracket form strips the surrounding brackets, splits on commas, trims spaces and then
     * quotes, and drops empty entries. ["a.com", 'b.com'] gives [a.com, b.com], and [] gives an
     * empty list. Any other string goes to CollectionsKt.listOf.
     */
    private fun parseHostList(value: String): List<String> = when {
        value.startsWith("[") -> value
            .trim('[', ']')
            .split(",")
            .map { it.trim() }
            .map { it.trim('"', '\'') }
            .filter { it.isNotEmpty() }
        else -> listOf(value)
    }
}
