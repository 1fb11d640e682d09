/*
 * Runs the Movies section and the movie detail screen against a PanelServer per test, logged in by
 * code with the server's player_api account. @Before waits for the App's own host bootstrap,
 * points the panel at this server, writes the session to DataStore, waits for it in settings and
 * syncs the movie categories. That order keeps the bootstrap and an old port from overwriting the
 * setup. Tests then build the shell or a detail activity with Robolectric, act through clicks and
 * text, and poll with waitFor until the grid, icons or started intents match.
 */
package app.movies

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.movies.detail.BrowseRow
import app.movies.detail.TrackListAdapter
import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.config.DatabaseConfig
import app.di.AppComponent
import app.movies.detail.MovieListAdapter
import app.shell.Section
import app.storage.PrefKeys
import app.storage.Snapshot
import app.watchhistory.FavoritesRepository
import app.watchhistory.WatchHistoryRepository
import com.google.android.material.button.MaterialButton
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.data.db.entities.MovieEntity
import com.selvabex.saas.ui.movies.MovieDetailActivity
import com.selvabex.saas.ui.player.MediaPlayerActivity
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.PanelServer

/** The Movies section (browse, search, sort, favourites) and the movie detail screen (play). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land")
class MoviesTest {
    private val server = PanelServer.start()
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Repositories are taken from the App's DI graph so that tests can seed and read them
     * directly.
     */
    private val graph = app.lazyComponent.generatedComponent() as AppComponent
    /**
     * The port part of host:port, stored as the session's port and expected in play URLs.
     */
    private val port = server.address().substringAfter(':')

    /** The stand-in's activation-code session, with the player_api account it hands out. */
    @Before
    fun session() = runBlocking {
        DatabaseConfig.xorKey = "k3y-Stand1n"
        // The App's own host bootstrap first, so that it does not replace the hosts set here.
        waitFor { app.hostConfigFetcher.hostsUpdated }
        app.panel.setHosts("", listOf("http://" + server.address() + "/panel"))
        app.storage.dataStore.edit {
            it[PrefKeys.isLoggedInKey] = true
            it[PrefKeys.activationTypeKey] = "code"
            it[PrefKeys.tokenKey] = "tok-demo"
            it[PrefKeys.hostKey] = "127.0.0.1"
            it[PrefKeys.portKey] = port
            it[PrefKeys.usernameKey] = "demo"
            it[PrefKeys.passwordKey] = "demo1234"
            it[PrefKeys.movieSeriesHostKey] = ""
        }
        // Waits until the snapshot carries this port, so later reads do not see an older session.
        withTimeout(5_000) { app.storage.settings.first { (it as Snapshot).port == port } }
        // The catalogue sync that the repository starts with the App, now that the panel is known.
        app.movieRepository.syncMovieCategories()
        // The last value of runBlocking becomes the function's result; Unit keeps @Before
        // returning nothing, as JUnit requires void methods.
        Unit
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 20 s. Unlike a plain idle, it moves the looper clock by 20 ms each round, so
     * delayed posts also run.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Builds a fresh shell and opens Movies from the dock; idle lets the fragment transaction
     * commit before the lookup by tag.
     */
    private fun movies(): View {
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shell.requireViewById<View>(R.id.dockMovies).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shell.supportFragmentManager.findFragmentByTag(Section.MOVIES.tag)!!.requireView()
    }

    /**
     * Display names from the grid adapter's current list, whether or not the items are bound to
     * views.
     */
    private fun grid(screen: View) =
        (screen.requireViewById<RecyclerView>(R.id.contentGrid).adapter as MovieListAdapter).currentList.map { (it as MovieEntity).displayName }

    /** Clicks the view showing [text] (or its clickable parent), as a remote's OK would. */
    private fun click(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root)!!
        // Labels often sit inside a clickable row, so the click goes to the nearest clickable
        // ancestor.
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    private fun assertGrid(screen: View, vararg titles: String) {
        // Waits first and then asserts, so a timeout fails with both lists shown.
        waitFor { grid(screen) == titles.toList() }
        assertEquals(titles.toList(), grid(screen))
    }

    private fun detail(movieId: String): Activity {
        // Only movie_id is passed; the screen loads the rest itself.
        val intent = Intent(app, MovieDetailActivity::class.java).putExtra("movie_id", movieId)
        val detail = Robolectric.buildActivity(MovieDetailActivity::class.java, intent).setup().get()
        // The title fills once loading is done, which marks the screen as ready.
        waitFor { detail.requireViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        return detail
    }

    @Test
    fun theGridShowsTheFirstCategoryAtStartAndAnotherCategoryItsOwn() {
        val screen = movies()
        // The first category lists Fast Road and Iron Harbor, while Comedy holds only Laugh Lines.
        assertGrid(screen, "Fast Road", "Iron Harbor")
        click(screen, "Comedy")
        assertGrid(screen, "Laugh Lines")
    }

    @Test
    fun aSearchFindsAMovieByAWordOfItsTitleAndNoMatchShowsTheEmptyState() {
        val screen = movies()
        val search = screen.requireViewById<SidebarPanelHeader>(R.id.sidebarHeader).searchField
        search.setText("harbor")
        assertGrid(screen, "Iron Harbor")
        search.setText("zzz")
        val empty = screen.requireViewById<EmptyStateView>(R.id.contentEmpty)
        waitFor { empty.visibility == View.VISIBLE }
        // The empty state's title shown for a search with no match.
        assertEquals("No movies", empty.titleView.text.toString())
    }

    @Test
    fun ratingAndAToZOrderTheGrid() {
        val screen = movies()
        // Every stand-in title holds an "a"; the search lists them in the panel's order.
        screen.requireViewById<SidebarPanelHeader>(R.id.sidebarHeader).searchField.setText("a")
        assertGrid(screen, "Fast Road", "Iron Harbor", "Laugh Lines")
        click(screen, "Rating")
        // Rating puts Laugh Lines first; A–Z then restores alphabetical order, which here matches
        // the panel's order.
        assertGrid(screen, "Laugh Lines", "Fast Road", "Iron Harbor")
        click(screen, "A–Z")
        assertGrid(screen, "Fast Road", "Iron Harbor", "Laugh Lines")
    }

    @Test
    fun theFavoriteButtonTogglesItsIconAndTheMovieShowsInFavorites() {
        val favorites = graph.favoritesRepositoryProvider.get() as FavoritesRepository
        // Starts with 1101 not in favourites; the test unfavourites it again at the end.
        waitFor { "1101" !in favorites.state.value }
        val detail = detail("1101")
        val button = detail.requireViewById<MaterialButton>(R.id.btnFavorite)
        // The icon's resource id tells the two states apart: the border icon means not a
        // favourite.
        waitFor { shadowOf(button.icon).createdFromResId == R.drawable.ic_favorite_border }
        button.performClick()
        waitFor { shadowOf(button.icon).createdFromResId == R.drawable.ic_favorite }
        assertEquals(R.drawable.ic_favorite, shadowOf(button.icon).createdFromResId)
        val screen = movies()
        click(screen, "Favorites")
        assertGrid(screen, "Laugh Lines")
        // The second click toggles 1101 back out of favourites for the tests that follow.
        button.performClick()
        waitFor { "1101" !in favorites.state.value }
    }

    @Test
    fun aMovieThatIsNotStoredShowsThePanelsVodInfo() {
        // Deleting the stored row makes the detail screen take its title and plot from the panel's
        // VOD info.
        app.movieRepository.database.database.openHelper.writableDatabase.execSQL("DELETE FROM movie_table WHERE id = ?", arrayOf<Any>("1001"))
        val detail = detail("1001")
        val plot = detail.requireViewById<TextView>(R.id.tvPlot)
        waitFor { plot.text.isNotEmpty() }
        assertEquals("Fast Road", detail.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("A courier races across the city.", plot.text.toString())
    }

    @Test
    fun playStartsThePlayerWithTheMoviesUrlAndResumePosition() {
        val history = graph.watchHistoryRepositoryProvider.get() as WatchHistoryRepository
        // 42 s into a 97-minute movie; the player intent should carry 42000 as resume_ms.
        runBlocking { history.save("1002", "movie", 42_000L, 97 * 60_000L, null) }
        val detail = detail("1002")
        detail.requireViewById<View>(R.id.btnPlay).performClick()
        var started: Intent? = null
        // The start happens asynchronously after the click, so the intent is polled.
        waitFor { started = shadowOf(detail).nextStartedActivity; started != null }
        val player = started!!
        assertEquals(MediaPlayerActivity::class.java.name, player.component!!.className)
        // The play URL is the host and port, /movie/, the username, the password, then the id with
        // .mkv.
        assertEquals("http://127.0.0.1:$port/movie/demo/demo1234/1002.mkv", player.getStringExtra("url"))
        assertEquals("Iron Harbor", player.getStringExtra("title"))
        assertEquals("1002", player.getStringExtra("entity_id"))
        assertEquals("movie", player.getStringExtra("origin"))
        assertEquals(42_000L, player.getLongExtra("resume_ms", -1))
    }

    /**
     * Writes the preferences, then waits until the loaded Snapshot passes the check, so the screen
     * built next sees the change.
     */
    private fun setting(check: (Snapshot) -> Boolean, edit: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) {
        runBlocking { app.storage.dataStore.edit { edit(it) } }
        waitFor { check(app.storage.load()) }
    }

    @Test
    fun hideAdultHidesAnAdultCategoryFromTheSidebar() {
        // An extra category, XXX Late, is inserted straight into the database on the IO
        // dispatcher.
        runBlocking(Dispatchers.IO) { app.movieRepository.database.insertCategories(listOf(MovieCategoryEntity("19", "XXX Late", 99))) }
        setting({ it.hideAdult }) { it[PrefKeys.hideAdultKey] = true }
        val screen = movies()
        val rows = { (screen.requireViewById<RecyclerView>(R.id.categoryList).adapter as TrackListAdapter).currentList.map { (it as BrowseRow).name } }
        waitFor { "Comedy" in rows() }
        assertFalse("XXX Late" in rows())
        setting({ !it.hideAdult }) { it[PrefKeys.hideAdultKey] = false }
        waitFor { "XXX Late" in rows() }
        assertTrue("XXX Late" in rows())
    }

    @Test
    fun anAdultTitlePlaysOnlyAfterTheParentalPin() {
        // The PIN is set here and cleared at the end of the test, so other tests see no PIN.
        setting({ it.parentalPin == "1234" }) { it[PrefKeys.parentalPinKey] = "1234" }
        // Movie 9001 is passed with the title XXX Night, and Play is expected to go through the
        // PIN dialog.
        val intent = Intent(app, MovieDetailActivity::class.java).putExtra("movie_id", "9001").putExtra("movie_title", "XXX Night")
        val detail = Robolectric.buildActivity(MovieDetailActivity::class.java, intent).setup().get()
        waitFor { detail.requireViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        // The wrong PIN first, then the right one; each round waits until the dialog shows and
        // then closes.
        for (pin in listOf("0000", "1234")) {
            detail.requireViewById<View>(R.id.btnPlay).performClick()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            editText(dialog.window!!.decorView)!!.setText(pin)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { !dialog.isShowing }
        }
        var started: Intent? = null
        waitFor { started = shadowOf(detail).nextStartedActivity; started != null }
        // Only the second round starts the player: one intent with 9001's URL and none after it.
        assertEquals("http://127.0.0.1:$port/movie/demo/demo1234/9001.mkv", started!!.getStringExtra("url"))
        assertNull(shadowOf(detail).nextStartedActivity)
        setting({ it.parentalPin.isEmpty() }) { it[PrefKeys.parentalPinKey] = "" }
    }

    /**
     * Depth-first search for the first EditText, which is the PIN field inside the dialog's decor
     * view.
     */
    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
}

