/*
 * Exercises the Home screen of MainActivity end to end. Each test seeds a logged-in session, two
 * favourites and two part-watched movies through the App's own DI component, builds the shell and
 * waits until the rows fill. The helpers read a row's RecyclerView children by their title text,
 * so only tiles that are bound to views count. waitFor drives the main looper between checks,
 * because the rows fill from background work that posts back to it. The tests then check row
 * contents, the notification badge, removal from Continue, tile navigation, and the New series
 * filter run on CatalogCombiner directly.
 */
package app.home

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.storage.PrefKeys
import app.storage.Snapshot
import app.watchhistory.FavoritesRepository
import app.watchhistory.WatchHistoryRepository
import com.selvabex.saas.App
import com.selvabex.saas.R
import data.NotificationRecord
import com.selvabex.saas.data.db.entities.SeriesEntity
import app.series.AdultGate
import app.series.GridInputs
import sidebar.SortOrder
import com.selvabex.saas.ui.movies.MovieDetailActivity
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import com.selvabex.saas.ui.shell.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import host.HostRunner

// The host's runner starts the panel stand-in before the App, so the App's own start finds it.
@RunWith(HostRunner.Runner::class)
@Config(qualifiers = "w1920dp-h1080dp-land")
class HomeTest {
    /**
     * The panel address comes from a system property; home() waits until the App has taken this
     * URL as its only host.
     */
    private val panelHost = "http://" + System.getProperty("panel.address") + "/panel"
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent
    private val favorites = component.favoritesRepositoryProvider.get() as FavoritesRepository
    private val history = component.watchHistoryRepositoryProvider.get() as WatchHistoryRepository

    /**
     * Polls for up to 15 s, idling the main looper without moving its clock and sleeping 20 ms so
     * background work can finish. It returns silently on timeout, so the assertion that follows
     * reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The titles a row shows, or null while it is hidden. */
    private fun titles(row: View): List<String>? = if (row.visibility != View.VISIBLE) null else
        row.findViewById<RecyclerView>(R.id.rowList)!!.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_row_title)!!.text.toString() }
        }

    /**
     * Picks the first child whose title equals the text; first throws NoSuchElementException when
     * no bound tile shows it.
     */
    private fun tile(row: View, title: String): View = row.findViewById<RecyclerView>(R.id.rowList)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_row_title)!!.text == title }
    }

    /** The shell on Home, logged in with the stand-in's code account, after two favourites and two part-watched movies. */
    private fun home(): Pair<MainActivity, HomeFragment> {
        runBlocking {
            // The App sets its hosts on its own at start, so seeding waits until the host list is
            // exactly this panel and is not overwritten afterwards.
            withTimeout(5_000) { while (app.panel.hosts != listOf(panelHost)) kotlinx.coroutines.delay(20) }
            app.storage.dataStore.edit {
                it[PrefKeys.isLoggedInKey] = true
                it[PrefKeys.activationTypeKey] = "code"
                it[PrefKeys.tokenKey] = "tok-demo"
            }
            // DataStore edits reach settings asynchronously, so this waits until the snapshot
            // shows the new activation type.
            withTimeout(5_000) { app.storage.settings.first { (it as Snapshot).activationType == "code" } }
            favorites.toggle(favorites.state, "1002", "movie")
            favorites.toggle(favorites.seriesFavorites, "501", "series")
            // The series favourite is awaited on its flow before the history is saved and the
            // screen is built.
            withTimeout(5_000) { favorites.seriesFavorites.first { "501" in it } }
            history.save("1001", "movie", 60_000L, 600_000L, null)
            // A short pause so that the two saves do not land in the same millisecond; the
            // Continue row then lists Laugh Lines before Fast Road, as the first test expects.
            kotlinx.coroutines.delay(5)
            history.save("1101", "movie", 30_000L, 500_000L, null)
        }
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home is found by its fragment tag f_home right after setup.
        val fragment = shell.supportFragmentManager.findFragmentByTag("f_home") as HomeFragment
        // Waits on the new-series and Continue rows; the other rows are only asserted later by the
        // tests.
        waitFor { titles(fragment.newSeriesRow)?.size == 2 && titles(fragment.continueRow)?.size == 2 }
        return shell to fragment
    }

    @Test
    fun eachRowShowsItsItemsAndAContinueTileIsRemovedAfterTheConfirm() {
        val (_, home) = home()
        val rows = listOf(home.continueRow, home.favMoviesRow, home.newMoviesRow, home.favSeriesRow, home.newSeriesRow)
        // The rows in order are Continue, favourite movies, new movies, favourite series and new
        // series; a null entry would mean a hidden row.
        assertEquals(listOf(listOf("Laugh Lines", "Fast Road"), listOf("Iron Harbor"), listOf("Laugh Lines", "Iron Harbor", "Fast Road"),
            listOf("Harbor Lights"), listOf("Robo Pals", "Harbor Lights")), rows.map { titles(it) })
        assertEquals(View.VISIBLE, home.seriesDivider.visibility)
        assertEquals(View.GONE, home.loadingView.visibility)

        // The header badge counts the unread notices as the inbox gets them.
        runBlocking { home.notificationStore.save(NotificationRecord("home-test", "Home", "A notice", System.currentTimeMillis(), false)) }
        // The expected badge text is the unread count read from the store, not a fixed number,
        // because other notices may already be stored.
        val unread = runBlocking { home.notificationStore.notifications.first().count { !it.read } }
        val badge = home.requireView().findViewById<TextView>(R.id.homeBadge)!!
        waitFor { badge.text == unread.toString() }
        assertEquals(View.VISIBLE to unread.toString(), badge.visibility to badge.text.toString())

        // A long press asks first; Remove drops the tile from the row and from the database.
        tile(home.continueRow, "Fast Road").performLongClick()
        // The long press shows a confirmation dialog whose positive button is Remove.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { titles(home.continueRow)?.size == 1 }
        assertEquals(listOf("Laugh Lines"), titles(home.continueRow))
        // getEntry returns null once the Fast Road entry, id 1001, is gone from the database.
        assertNull(runBlocking { history.getEntry("1001", "movie") })

        // The tile's own Remove removes at once; an empty row hides.
        tile(home.continueRow, "Laugh Lines").findViewById<View>(R.id.focus_border)!!.performClick()
        waitFor { titles(home.continueRow) == null }
        // The history state empties as well, and the Continue row hides instead of showing no
        // tiles.
        assertEquals(emptyList<Any>(), history.state.value)
        assertFalse(home.continueRow.visibility == View.VISIBLE)
    }

    @Test
    fun tilesOpenTheMovieDetailAndTheSeriesEpisodes() {
        val (shell, home) = home()
        tile(home.newMoviesRow, "Iron Harbor").performClick()
        // nextStartedActivity consumes the recorded intent, so each click is checked against its
        // own start.
        val movie = shadowOf(shell).nextStartedActivity
        assertEquals(MovieDetailActivity::class.java.name, movie.component!!.className)
        assertEquals("1002", movie.getStringExtra("movie_id"))
        tile(home.continueRow, "Fast Road").performClick()
        // The Continue tile opens the same movie detail screen, carrying its own movie id.
        assertEquals("1001", shadowOf(shell).nextStartedActivity.getStringExtra("movie_id"))
        tile(home.favSeriesRow, "Harbor Lights").performClick()
        val series = shadowOf(shell).nextStartedActivity
        assertEquals(SeriesEpisodesActivity::class.java.name, series.component!!.className)
        assertEquals("501", series.getStringExtra("series_id"))
        assertEquals("Harbor Lights", series.getStringExtra("title"))
    }

    @Test
    fun theSeriesNewCategoryReadsReleaseDatesAsEpochSecondsOrAsDates() {
        val day = 86_400_000L
        // A date one day before now, in yyyy-MM-dd form.
        val date = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() - day))
        // Ids 1 and 2 hold yesterday as a date and as epoch seconds; ids 3 and 4 hold a 2020 date
        // and a bare year. Only 1 and 2 are expected to count as new.
        val series = listOf(SeriesEntity("1", releaseDate = date), SeriesEntity("2", releaseDate = ((System.currentTimeMillis() - day) / 1000).toString()),
            SeriesEntity("3", releaseDate = "2020-01-01"), SeriesEntity("4", releaseDate = "2020"))
        // CatalogCombiner is invoked directly with the "__new__" category and otherwise empty
        // inputs, without any screen.
        val shown = CatalogCombiner(null, null, 2)
            .invoke(GridInputs(series, null, "__new__"), emptySet<String>(), emptyList<Any>(), SortOrder.DEFAULT, AdultGate(false, emptySet<String>()), null)
        assertEquals(listOf("1", "2"), (shown as List<*>).map { (it as SeriesEntity).id })
    }
}
