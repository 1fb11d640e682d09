/*
 * Keeps a local series catalog and its categories in step with one of two remote sources, chosen
 * by storage.authMode(). The "credentials" mode uses xtreamApi with the stored server config, and
 * any other mode uses panelApi with the identity from currentCredentials(). Remote results are
 * mapped to SeriesEntity and SeriesCategoryEntity rows and written through api, whose stored rows
 * then serve as cache and fallback. Construction starts a top-30 read and a full catalog sync in
 * the background, and freshness is tracked by in-memory timestamps rather than by anything stored.
 */
package app.movies.repository

import android.util.Log
import dagger.Lazy
import dao.SeriesDao
import app.panel.DeviceIdentity
import app.panel.PanelApi
import app.panel.PanelApi2
import app.storage.ContextHolder
import app.util.AppHelpers
import com.selvabex.saas.data.api.model.SeriesDto
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity
import com.selvabex.saas.data.db.entities.SeriesEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SeriesRepository(
    val api: SeriesDao,
    private val panelApi: PanelApi,
    private val xtreamApi: PanelApi2,
    private val storage: ContextHolder,
    private val auth: Lazy<*>
) {
    /**
     * Set to true only by searchSeries after a successful syncCatalog. From then on, searches on
     * this instance never start a sync again. It is volatile because coroutines on IO threads read
     * and write it.
     */
    @Volatile
    private var catalogSynced = false

    @Volatile
    private var lastSyncAttemptAt = 0L

    /**
     * Written whenever syncCatalog returns without throwing, and also by the credentials branch of
     * syncSeriesCategories. The category cache window is measured from this value.
     */
    @Volatile
    private var lastCatalogSyncAt = 0L

    private val mutex = Mutex()
    /**
     * This plain map is read and written only inside mutex.withLock in syncSeriesByCategory, so
     * calls never touch it at the same time.
     */
    private val lastFetchByCategory = mutableMapOf<String, Long>()
    /**
     * 15 × 60 × 1000 = 900000 ms, which is 15 minutes.
     */
    private val cacheTtl = 15 * 60 * 1000L
    private val syncIntervalMs = 15 * 60 * 1000L

    companion object {
        private const val TAG = "SeriesRepo"
        private const val MAX_RETRIES = 2
        private const val RETRY_DELAY = 800L

        fun SeriesDto.toSeriesEntity() = SeriesEntity(
            id = this.id, title = this.title, icon = this.icon, categoryId = this.categoryId,
            genre = this.genre, plot = this.plot, cast = this.cast, rating = this.rating,
            director = this.director, releaseDate = this.releaseDate,
        )
    }

    init {
        // A failed first sync (offline, a panel error) is dropped, as MovieRepository's is; a
        // later search syncs again. The scope is local, so nothing holds a reference that could
        // cancel either job.
        val repoScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        repoScope.launch { fetchLatestTop30() }
        repoScope.launch { runCatching { syncCatalog() } }
    }

    /**
     * A failed database read becomes an empty list. Release dates sort as strings in descending
     * order, with null treated as "" and so placed last. Ties sort by numeric id, with non-numeric
     * ids counted as 0, so "120" comes before "9".
     */
    suspend fun fetchLatestTop30(): List<SeriesEntity> =
        runCatching { api.getAllSeries() }.getOrDefault(emptyList())
            .sortedWith(
                compareByDescending<SeriesEntity> { it.releaseDate.orEmpty() }
                    .thenByDescending { it.id.toLongOrNull() ?: 0L }
            )
            .take(30)

    fun currentCredentials(): DeviceIdentity {
        // Empty MAC or serial values are passed on as null.
        return AppHelpers.buildDeviceInfo(
            storage.getDeviceId().takeIf { it.isNotEmpty() }, storage.serial().takeIf { it.isNotEmpty() }
        )
    }

    suspend fun syncCatalog(): Int {
        // Any value other than "credentials" takes the panel path. The timestamp is set only if
        // the chosen sync returns; when it throws, the exception propagates and the timestamp is
        // left unchanged.
        return when (storage.authMode()) {
            "credentials" -> syncXtreamCatalog()
            else -> syncPanelCatalog()
        }.also { lastCatalogSyncAt = System.currentTimeMillis() }
    }

    suspend fun syncSeriesByCategory(categoryId: String): Result<Int> = mutex.withLock {
        runCatching {
            val now = System.currentTimeMillis()
            val cached = api.getSeriesByCategory(categoryId)
            // A cache hit needs stored rows and a fetch within 15 minutes. A category never
            // fetched counts from 0, so it always goes remote once. Fetched at t and called again
            // at t+10min, this returns the stored count; at t+16min it fetches again.
            if (cached.isNotEmpty() && now - (lastFetchByCategory[categoryId] ?: 0L) < cacheTtl) return@runCatching cached.size
            val freshEntities: List<SeriesEntity> = when (storage.authMode()) {
                "credentials" -> {
                    val cfg = storage.serverConfig()
                    val base = PanelApi2.normalizeBaseUrl(cfg.host, cfg.port)
                    // getOrThrow turns a failed call into an exception, which runCatching returns
                    // as Result.failure. The timestamp then stays unchanged, so the next call
                    // tries again.
                    xtreamApi.fetchSeries(base, cfg.username, cfg.password, categoryId).getOrThrow()
                        .map { SeriesEntity(id = it.seriesId.toString(), title = it.name, icon = it.cover, categoryId = it.categoryId, genre = it.genre, plot = it.plot, cast = it.cast, rating = it.rating, director = it.director, releaseDate = it.releaseDate) }
                }
                else -> {
                    val device = currentCredentials()
                    storage.getDeviceId()
                    panelApi.loadSeriesList(device, categoryId).getOrThrow().map { it.toSeriesEntity() }
                }
            }
            // Rows are inserted rather than replacing the table, so other categories' series
            // remain.
            api.insertSeries(freshEntities)
            lastFetchByCategory[categoryId] = now
            freshEntities.size
        }
    }

    suspend fun syncSeriesCategories(): Result<Int> = runCatching {
        val cached = api.getAllCategories()
        // With stored rows and a catalog sync under 15 minutes old, the stored count is returned
        // with no network call.
        if (cached.isNotEmpty() && System.currentTimeMillis() - lastCatalogSyncAt < syncIntervalMs)
            cached.size
        else {
            val result: List<SeriesCategoryEntity> = when (storage.authMode()) {
                "credentials" -> {
                    val cfg = storage.serverConfig()
                    val cats = xtreamApi.fetchSeriesCategories(PanelApi2.normalizeBaseUrl(cfg.host, cfg.port), cfg.username, cfg.password).getOrThrow()
                    cats.map { SeriesCategoryEntity(id = it.id, name = it.name, parentId = it.parentId.toString()) }.also {
                        api.replaceAllCategories(it)
                        // Only the Xtream path refreshes the catalog timestamp
                        lastCatalogSyncAt = System.currentTimeMillis()
                    }
                }
                else -> {
                    val device = currentCredentials()
                    storage.getDeviceId()
                    val resp = panelApi.loadSeriesCategories(device).getOrThrow()
                    // A parent with subCats is replaced by its children, and each child gets the
                    // parent's id as parentId; a parent "10" with subs "11" and "12" gives two
                    // rows. A parent without subCats is kept if its id is non-empty, with a null
                    // parentId stored as "". Entries that have neither subCats nor an id are
                    // dropped.
                    val cats = resp.flatMap { cat -> if (cat.subCats.isNotEmpty()) cat.subCats.map { SeriesCategoryEntity(id = it.id, name = it.name, icon = it.icon, viewOrder = it.viewOrder, parentId = cat.id) } else if (cat.id.isNotEmpty()) listOf(SeriesCategoryEntity(id = cat.id, name = cat.name, icon = cat.icon, viewOrder = cat.viewOrder, parentId = cat.parentId ?: "")) else emptyList() }
                    cats.also { api.replaceAllCategories(it) }
                }
            }
            result.size
        }
    }

    suspend fun syncPanelCatalog(): Int {
        val device = currentCredentials()
        storage.getDeviceId()
        val resp = panelApi.loadSeriesCategories(device).getOrThrow()
        val cats = resp.flatMap { cat -> if (cat.subCats.isNotEmpty()) cat.subCats.map { SeriesCategoryEntity(id = it.id, name = it.name, icon = it.icon, viewOrder = it.viewOrder, parentId = cat.id) } else if (cat.id.isNotEmpty()) listOf(SeriesCategoryEntity(id = cat.id, name = cat.name, icon = cat.icon, viewOrder = cat.viewOrder, parentId = cat.parentId ?: "")) else emptyList() }
        // Categories are written before series are fetched, so a throwing series call leaves the
        // new categories stored with the previous series.
        api.replaceAllCategories(cats)
        // "all" is passed as the category id to request every series.
        val entities = panelApi.loadSeriesList(device, "all").getOrThrow().map { it.toSeriesEntity() }
        api.replaceAllSeries(entities)
        return entities.size
    }

    suspend fun syncXtreamCatalog(): Int {
        val cfg = storage.serverConfig()
        val base = PanelApi2.normalizeBaseUrl(cfg.host, cfg.port)
        val cats = xtreamApi.fetchSeriesCategories(base, cfg.username, cfg.password).getOrThrow()
        val catsEntities = cats.map { SeriesCategoryEntity(id = it.id, name = it.name, parentId = it.parentId.toString()) }
        api.replaceAllCategories(catsEntities)
        // A null category requests the full list.
        val seriesDtos = xtreamApi.fetchSeries(base, cfg.username, cfg.password, null).getOrThrow()
        val entities = seriesDtos.map { SeriesEntity(id = it.seriesId.toString(), title = it.name, icon = it.cover, categoryId = it.categoryId, genre = it.genre, plot = it.plot, cast = it.cast, rating = it.rating, director = it.director, releaseDate = it.releaseDate) }
        api.replaceAllSeries(entities)
        return entities.size
    }

    suspend fun fetchLatestSeries(): Result<List<SeriesEntity>> = runCatching {
        val device = currentCredentials()
        storage.getDeviceId()
        val maxAttempts = 3
        // Attempts run 0, 1 and 2. Failures wait 800 ms and then 1600 ms; no wait follows the
        // third failure, since 2 is not below MAX_RETRIES.
        for (attempt in 0 until maxAttempts) {
            val resolved = panelApi.loadLatestSeries(device)
            if (resolved.isFailure) {
                if (attempt < MAX_RETRIES) delay((attempt + 1) * RETRY_DELAY)
                continue
            }
            val mapped = resolved.getOrNull().orEmpty().map { it.toSeriesEntity() }
            // A successful but empty response is not retried and falls back to the local top 30 at
            // once.
            if (mapped.isNotEmpty()) return@runCatching mapped
            Log.i(TAG, "series_latest empty (200) \u2192 deriving from catalog")
            return@runCatching fetchLatestTop30()
        }
        Log.i(TAG, "series_latest failed after retries \u2192 deriving from catalog")
        fetchLatestTop30()
    }

    suspend fun searchSeries(query: String): Result<List<SeriesEntity>> = runCatching {
        // A blank query returns an empty list without any network call or sync.
        if (query.isBlank()) return@runCatching emptyList()
        // The trimmed, lowercased form is used only for the local filter; the panel receives the
        // query exactly as given.
        val clean = query.trim().lowercase()
        if (storage.authMode() != "credentials") {
            storage.getDeviceId()
            val device = currentCredentials()
            val panel = panelApi.searchSeries(device, query).getOrNull()
            // A failed or empty panel result falls through to the local filter. The credentials
            // mode always searches locally.
            if (!panel.isNullOrEmpty()) return@runCatching panel.map { it.toSeriesEntity() }
        }
        // Sync the full catalog at most once per minute until one sync succeeds
        if (!catalogSynced && System.currentTimeMillis() - lastSyncAttemptAt > 60_000L) {
            lastSyncAttemptAt = System.currentTimeMillis()
            // The attempt time is stored before syncing, so a failed sync is not tried again for
            // 60 seconds. runCatching keeps that failure from failing the search.
            if (runCatching { syncCatalog() }.isSuccess) catalogSynced = true
        }
        // The match is a case-insensitive substring. Null titles become "", so they never match a
        // non-blank query.
        api.getAllSeries().filter { (it.title ?: "").lowercase().contains(clean) }
    }
}
