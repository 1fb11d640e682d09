/*
 * Checks the movie, series and live-channel repositories against a local PanelServer, a Room
 * database and a ContextHolder store, in both the "code" and "credentials" session modes. Each
 * test first calls session(), which points PanelApi at the server, writes the stored session and
 * waits until the settings flow shows the mode. It then builds a repository. The movie and series
 * tests poll their DAO until rows load after construction, before they call a sync themselves. The
 * @After hook closes the database and stops the server.
 */
package app.movies.repository

import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import app.config.DatabaseConfig
import app.notifications.ErrorReporter
import app.panel.PanelApi
import app.panel.PanelApi2
import app.storage.ContextHolder
import app.storage.PrefKeys
import app.storage.Snapshot
import com.google.gson.Gson
import com.selvabex.saas.data.db.AppDatabase
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.PanelServer

@RunWith(RobolectricTestRunner::class)
class CatalogueSyncTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server and builds its
     * own clients from these initialisers.
     */
    private val server = PanelServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(app, AppDatabase::class.java, "test.db").build()
    private val storage = ContextHolder(app)
    private val panel = PanelApi(OkHttpClient(), storage, ErrorReporter(app, storage), Gson(), Dispatchers.IO)
    private val xtream = PanelApi2(OkHttpClient(), Dispatchers.IO)
    /**
     * A lazy whose provider gives null, passed to every repository as its last constructor
     * argument.
     */
    private val auth = DoubleCheck.lazy<Any?>(Provider { null })

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    /** A stored V6 session (the panel's token), or the player_api account of the credentials mode. */
    private fun session(mode: String) = runBlocking {
        // DatabaseConfig is a process-wide object, so each session sets the key again rather than
        // depend on what an earlier test left there.
        DatabaseConfig.xorKey = "k3y-Stand1n"
        panel.setHosts("", listOf("http://" + server.address() + "/panel"))
        storage.dataStore.edit {
            it[PrefKeys.activationTypeKey] = mode
            it[PrefKeys.tokenKey] = "tok-demo"
            it[PrefKeys.hostKey] = "127.0.0.1"
            it[PrefKeys.portKey] = server.address().substringAfter(':')
            it[PrefKeys.usernameKey] = "demo"
            it[PrefKeys.passwordKey] = "demo1234"
        }
        // The settings flow can still hold the previous snapshot right after the edit, so this
        // blocks for up to 5 seconds until one with the new mode arrives, and a timeout fails the
        // test.
        withTimeout(5_000) { storage.settings.first { (it as Snapshot).activationType == mode } }
    }

    @Test
    fun panelMovieSyncStoresCategoriesAndMoviesAndSearchFindsOne() = runBlocking {
        session("code")
        val movies = MovieRepository(db.movieDao, panel, xtream, storage, auth)
        // Polls every 20 ms until the sync started by construction has stored movies, so the
        // explicit sync below runs after it and does not overlap it.
        withTimeout(5_000) { while (db.movieDao.getAllMovies().isEmpty()) delay(20) }
        val count = movies.syncMovieCategories()
        // The count returned by the sync must match the rows left in the table.
        assertEquals(count, db.movieDao.getAllMovies().size)
        assertEquals(listOf("Action", "Comedy"), db.movieDao.getAllCategories().map { it.name })
        // The lowercase query still finds "Fast Road", so the search ignores case.
        assertEquals(listOf("Fast Road"), movies.searchMovies("fast road").getOrThrow().map { it.displayName })
    }

    @Test
    fun playerApiSeriesSyncStoresCategoriesAndSeriesAndSearchesLocally() = runBlocking {
        session("credentials")
        val series = SeriesRepository(db.seriesDao, panel, xtream, storage, auth)
        // The repository starts a sync of its own when built; the explicit one runs after it.
        withTimeout(5_000) { while (db.seriesDao.getAllSeries().isEmpty()) delay(20) }
        val count = series.syncCatalog()
        assertEquals(count, db.seriesDao.getAllSeries().size)
        val first = db.seriesDao.getAllSeries().first()
        // The uppercased title must match exactly one series, the first stored row, so the local
        // search ignores case.
        assertEquals(listOf(first.id), series.searchSeries(first.title!!.uppercase()).getOrThrow().map { it.id })
        // The stored categories must equal, in the same order, the ones PanelApi2 fetches directly
        // from player_api with the same account.
        assertEquals(xtream.fetchSeriesCategories("http://" + server.address(), "demo", "demo1234").getOrThrow().map { it.name },
            db.seriesDao.getAllCategories().map { it.name })
    }

    @Test
    fun aSeriesRepositoryBuiltWhileThePanelIsDownLeavesNoUncaughtError() = runBlocking {
        session("credentials")
        server.stop()
        // The handler can run on any thread, so the list must accept concurrent adds.
        val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Replacing the default handler catches any throwable that escapes a background thread
        // while the repository tries to sync against the stopped server.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            SeriesRepository(db.seriesDao, panel, xtream, storage, auth)
            // Gives the sync started in the constructor time to fail before the list is checked.
            delay(1_500)
        } finally {
            // Restored in finally, so later tests get the old handler even if the constructor
            // throws.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun liveCategoriesAndTheChannelsOfOneLoadInBothModes() = runBlocking {
        // Both modes run the same assertions one after the other, on the same database and
        // clients.
        for (mode in listOf("code", "credentials")) {
            session(mode)
            val live = HistoryRepository(db.liveChannelDao, panel, xtream, storage, auth)
            // The sync reports three categories, and the adult one is kept in the list.
            assertEquals(3, live.syncCategories().getOrThrow())
            assertEquals(listOf("News", "Sports", "Adult 18+"), live.loadCategories().map { it.name })
            val dao = db.liveChannelDao
            // Reads the rows straight from live_table, with category id 1 bound to the
            // placeholder, rather than through the repository.
            val news = dao.io { dao.channels(SimpleSQLiteQuery("SELECT * FROM live_table WHERE categoryId = ?", arrayOf(1L))) }
            assertEquals(listOf("World News", "City News"), news.map { it.displayName })
            // In both modes, every stored channel URL uses a /live/ path.
            assert(news.all { it.streamUrl!!.contains("/live/") })
        }
    }
}
