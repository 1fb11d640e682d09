/*
 * Keeps a local movie catalog in step with one of two remote sources, chosen on every call by the
 * stored auth mode: "credentials" goes to the Xtream server, anything else to the panel API.
 * Constructing the repository starts two background coroutines, an immediate sync and a repeating
 * refresh, on an IO scope whose SupervisorJob keeps one failing job from cancelling the other.
 * Per-category syncs share a mutex and skip the network while cached rows are younger than the
 * TTL. Reads fall back to the database whenever the remote side fails or returns nothing.
 */
package app.movies.repository

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import dagger.Lazy
import app.db.BulkInsertCallable
import app.db.MovieQueryCallable
import dao.MovieDao
import app.panel.DeviceIdentity
import app.panel.PanelApi
import app.panel.PanelApi2
import app.storage.ContextHolder
import app.util.AppHelpers
import com.selvabex.saas.data.api.model.MovieCategoryDto
import com.selvabex.saas.data.api.model.MovieDto
import com.selvabex.saas.data.api.model.XtreamVodStreamDto
import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import com.selvabex.saas.data.db.entities.MovieEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Movie catalog backed by the panel API or an Xtream server, cached in the local database. */
class MovieRepository(
    val database: MovieDao,
    private val panel: PanelApi,
    private val xtream: PanelApi2,
    private val storage: ContextHolder,
    private val auth: Lazy<*>
) {

    private val mutex = Mutex()
    /**
     * 15 * 60 * 1000 = 900000 ms, fifteen minutes; it is both the freshness window for cached data
     * and the pause between background refreshes.
     */
    private val cacheTtlMillis = 15 * 60 * 1000L
    private val scope = kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile private var lastSyncTime = 0L
    /**
     * A plain mutable map; it is written only inside the mutex in syncCategoryMovies.
     */
    private val lastCategoryFetchTimes = mutableMapOf<String, Long>()
    /**
     * Together with lastAttemptTime, limits the catalog sync that searchMovies may start.
     */
    @Volatile private var fetchDisabled = false
    @Volatile private var lastAttemptTime = 0L

    /**
     * An empty stored host or device key is passed on as null rather than as an empty string.
     */
    private fun getPanelConfig(): DeviceIdentity = AppHelpers.buildDeviceInfo(
        storage.getDeviceId().ifEmpty { null },
        storage.serial().ifEmpty { null }
    )

    /**
     * Both jobs start as soon as the object is constructed, so a first sync runs without any
     * caller asking for it.
     */
    init {
        scope.launch { initialSyncJob() }
        scope.launch { periodicRefreshJob() }
    }

    suspend fun getLatestMovies(): List<MovieEntity> {
        // A database failure yields an empty list rather than an exception; the result is the 30
        // entries with the highest added value.
        return try { database.getAllMovies() } catch (_: Throwable) { emptyList() }.sortedByDescending { it.addedDate }.take(30)
    }

    suspend fun syncMovieCategories(): Int {
        // Returns the number of movies written; lastSyncTime moves only when the sync did not
        // throw.
        val count = if (storage.authMode() == "credentials") syncMoviesFromXtream() else syncAllMovies()
        lastSyncTime = System.currentTimeMillis()
        return count
    }

    suspend fun syncCategoryMovies(categoryId: String): Result<Int> = mutex.withLock {
        runCatching {
            val now = System.currentTimeMillis()
            val existing = androidx.room.CoroutinesRoom.execute(
                database.database, false, CancellationSignal(), MovieQueryCallable(database, RoomSQLiteQuery.acquire("SELECT * FROM movie_table WHERE categoryId = ?", 1).apply { bindString(1, categoryId) }, 1)
            )
            // Unknown categories read 0 here, so a category not fetched since construction is
            // always refetched, even when rows exist.
            val lastTime = lastCategoryFetchTimes[categoryId] ?: 0L
            // Example: rows exist and the last fetch was 10 minutes ago, so 600000 < 900000 and
            // the cached count is returned without a request.
            if (existing.isNotEmpty() && (now - lastTime) < cacheTtlMillis) return@runCatching existing.size

            val movies = if (storage.authMode() == "credentials") {
                val serverConfig = storage.serverConfig()
                val baseUrl = PanelApi2.normalizeBaseUrl(serverConfig.host, serverConfig.port)
                xtream.fetchVodStreams(
                    base = baseUrl,
                    username = serverConfig.username, password = serverConfig.password,
                    categoryId = categoryId
                ).getOrThrow().map { it.toMovieEntity(baseUrl, serverConfig.username, serverConfig.password) }
            } else {
                val config = getPanelConfig()
                storage.getDeviceId()
                panel.loadMoviesList(config, categoryId).getOrThrow().map { it.toEntity() }
            }

            // The timestamp below is recorded only after the insert succeeds, so a failed write
            // leaves the category due for refetch.
            CoroutinesRoom.execute(database.database, true, BulkInsertCallable(database, movies, 1))
            lastCategoryFetchTimes[categoryId] = now
            movies.size
        }
    }

    suspend fun fetchLatestMovies(): Result<List<MovieEntity>> = runCatching {
        val config = getPanelConfig()
        storage.getDeviceId()
        val maxAttempts = 3
        // Retry failed requests with a growing delay before falling back to the local catalog.
        for (attempt in 0 until maxAttempts) {
            val result = panel.loadLatestMovies(config)
            if (result.isFailure) {
                // Waits 800 ms after the first failure and 1600 ms after the second; the third
                // failure ends the loop without waiting.
                if (attempt < 2) delay((attempt + 1) * 800L)
                continue
            }
            val movies = (result.getOrNull() ?: emptyList()).map { it.toEntity() }
            // A successful but empty response falls back at once, without further retries.
            if (movies.isNotEmpty()) return@runCatching movies
            Log.i("MovieRepo", "movies_latest empty (200) \u2192 deriving from catalog")
            return@runCatching getLatestMovies()
        }
        Log.i("MovieRepo", "movies_latest failed after retries \u2192 deriving from catalog")
        getLatestMovies()
    }

    suspend fun syncCategoriesToDatabase(): Result<Int> = runCatching {
        val existing = database.getAllCategories()
        // The stored list is reused only when it is non-empty and the last sync, full or
        // category-level, is within the TTL.
        if (existing.isNotEmpty() && System.currentTimeMillis() - lastSyncTime < cacheTtlMillis) return@runCatching existing.size
        val categories = if (storage.authMode() == "credentials") {
            val serverConfig = storage.serverConfig()
            val baseUrl = PanelApi2.normalizeBaseUrl(serverConfig.host, serverConfig.port)
            xtream.fetchVodCategories(baseUrl, serverConfig.username, serverConfig.password).getOrThrow()
                .map { MovieCategoryEntity(id = it.id, name = it.name, parentId = it.parentId.toString()) }
        } else {
            val config = getPanelConfig()
            storage.getDeviceId()
            // One panel category can expand into several entities, one per subcategory.
            panel.loadMoviesCategories(config).getOrThrow().flatMap { it.toCategoryEntities() }
        }
        CoroutinesRoom.execute(database.database, true, BulkInsertCallable(database, categories, 0))
        lastSyncTime = System.currentTimeMillis()
        categories.size
    }

    suspend fun syncAllMovies(): Int {
        val config = getPanelConfig()
        storage.getDeviceId()
        val categories = panel.loadMoviesCategories(config).getOrThrow().flatMap { it.toCategoryEntities() }
        CoroutinesRoom.execute(database.database, true, BulkInsertCallable(database, categories, 0))
        val movies = panel.loadMoviesList(config, "all").getOrElse { error ->
            val message = error.message
            // Only messages containing "HTTP " plus a 5 and two digits, such as "HTTP 503",
            // trigger the fallback; any other failure, or a null message, is rethrown.
            if (message != null && "HTTP 5\\d\\d".toRegex().containsMatchIn(message)) {
                Log.i("MovieRepo", "movies_list(all) 5xx; using per-category fallback")
                coroutineScope {
                    // Requests run one category after another; a category whose request fails
                    // contributes no movies instead of failing the sync.
                    categories.flatMap { category -> panel.loadMoviesList(config, category.id).getOrNull().orEmpty() }
                }
            } else {
                throw error
            }
        }.map { it.toEntity() }
        CoroutinesRoom.execute(database.database, true, BulkInsertCallable(database, movies, 1))
        return movies.size
    }

    /**
     * Categories are written before movies, as in syncAllMovies; the null argument requests
     * streams without a category filter.
     */
    suspend fun syncMoviesFromXtream(): Int {
        val serverConfig = storage.serverConfig()
        val baseUrl = PanelApi2.normalizeBaseUrl(serverConfig.host, serverConfig.port)
        val categories = xtream.fetchVodCategories(baseUrl, serverConfig.username, serverConfig.password).getOrThrow()
            .map { MovieCategoryEntity(id = it.id, name = it.name, parentId = it.parentId.toString()) }
        CoroutinesRoom.execute(database.database, true, BulkInsertCallable(database, categories, 0))
        val movies = xtream.fetchVodStreams(baseUrl, serverConfig.username, serverConfig.password, null).getOrThrow()
            .map { it.toMovieEntity(baseUrl, serverConfig.username, serverConfig.password) }
        CoroutinesRoom.execute(database.database, true, BulkInsertCallable(database, movies, 1))
        return movies.size
    }

    suspend fun searchMovies(query: String): Result<List<MovieEntity>> = runCatching {
        // A blank query returns an empty list without any network or database work.
        if (query.isBlank()) return@runCatching emptyList()
        val searchTerm = query.trim().lowercase()
        if (storage.authMode() != "credentials") {
            storage.getDeviceId()
            // Only the panel mode tries a remote search; a failure or empty result falls through
            // to the local search rather than failing.
            val remote = panel.searchMovies(getPanelConfig(), query).getOrNull()
            if (remote != null && remote.isNotEmpty()) return@runCatching remote.map { it.toEntity() }
        }
        val now = System.currentTimeMillis()
        // Allows at most one sync attempt per 60 seconds, and none after one has succeeded.
        if (!fetchDisabled && (now - lastAttemptTime) > 60000) {
            lastAttemptTime = System.currentTimeMillis()
            // One-off catalog sync before searching locally; stops after the first successful sync.
            runCatching { syncMovieCategories() }.onSuccess { fetchDisabled = true }
        }
        // Case-insensitive substring match on the display name; the term is never blank here, so
        // entries with a null name never match.
        database.getAllMovies().filter { (it.displayName ?: "").lowercase().contains(searchTerm) }
    }

    private suspend fun initialSyncJob() {
        // Failures are swallowed; the periodic job retries later.
        runCatching { syncMovieCategories() }
    }

    private suspend fun periodicRefreshJob() {
        while (true) {
            // The delay comes first, so the first refresh runs one TTL after construction rather
            // than alongside the initial sync.
            delay(cacheTtlMillis)
            runCatching { syncMovieCategories() }
        }
    }

    private fun XtreamVodStreamDto.toMovieEntity(baseUrl: String, username: String, password: String): MovieEntity {
        // When the server omits the extension, "mkv" is used both in the URL and in the stored
        // entity.
        val finalExt = containerExtension ?: "mkv"
        return MovieEntity(
            id = streamId.toString(),
            displayName = name,
            categoryId = categoryId,
            streamIcon = streamIcon,
            rating = rating,
            addedDate = added,
            streamUrl = PanelApi2.buildMovieUrl(streamId, baseUrl, username, password, finalExt),
            containerExtension = finalExt
        )
    }

    companion object {
        /**
         * A category with subcategories is replaced by them, each parented to its id; without
         * subcategories it is kept only when its own id is non-empty, otherwise it yields nothing.
         */
        private fun MovieCategoryDto.toCategoryEntities(): List<MovieCategoryEntity> = if (subCats.isNotEmpty()) {
            subCats.map { MovieCategoryEntity(id = it.id, name = it.name, viewOrder = it.viewOrder, parentId = id, icon = it.icon) }
        } else if (id.isNotEmpty()) {
            listOf(MovieCategoryEntity(id = id, name = name, viewOrder = viewOrder, parentId = parentId.orEmpty(), icon = icon))
        } else emptyList()

        /**
         * Without a container extension, the URL suffix after the last dot is used if it is 1 to 4
         * characters: "film.mp4" gives "mp4", while a URL with no dot gives "" and so null.
         */
        private fun MovieDto.toEntity() = MovieEntity(id = id, displayName = title, categoryId = categoryId, streamIcon = icon, viewOrder = viewOrder.toString(), streamUrl = streamUrl, rating = rating, addedDate = added, containerExtension = containerExtension ?: streamUrl?.substringAfterLast('.', "")?.takeIf { it.length in 1..4 })
    }
}
