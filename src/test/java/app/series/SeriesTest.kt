/*
 * Runs the app under HostRunner.Runner at a 1920x1080 landscape configuration. It checks the
 * Series grid, search and category favourites, plus the episodes screen's season tabs, favourite
 * button, player launch and watch progress. session() writes a code-mode login at the address in
 * the panel.address system property and waits for the token to reach settings. seriesSection()
 * then builds MainActivity and opens the Series dock, and episodesScreen() opens one series by id.
 * The local waitFor advances the main Looper while it polls, so main-thread posts and collectors
 * keep making progress.
 */
package app.series

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import java.time.Duration
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.movies.detail.BrowseRow
import app.movies.detail.TrackListAdapter
import app.storage.PrefKeys
import app.storage.Snapshot
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.selvabex.saas.data.db.entities.SeriesEntity
import com.selvabex.saas.ui.player.MediaPlayerActivity
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import com.selvabex.saas.ui.shell.MainActivity
import host.HostRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Series section and a series' episodes, driven through the shell and the detail screen. */
@RunWith(HostRunner.Runner::class)
@Config(qualifiers = "w1920dp-h1080dp-land")
class SeriesTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * Gives up without failing after 8 seconds; each caller follows with an assertion that reports
     * what went wrong.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (!check() && System.currentTimeMillis() < end) {
            // idleFor advances Robolectric's paused main-thread clock by 20 ms, running delayed
            // posts, and the real sleep lets background threads work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // A final idle runs anything still queued once the check passes or time runs out.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An activation-code session on the panel stand-in, whose player_api account serves the episodes. */
    private fun session() = runBlocking {
        // Waits until the panel's host list is filled before the session is written.
        waitFor { app.panel.hosts.isNotEmpty() }
        val address = System.getProperty("panel.address")
        app.storage.dataStore.edit {
            it[PrefKeys.isLoggedInKey] = true
            it[PrefKeys.activationTypeKey] = "code"
            it[PrefKeys.tokenKey] = "tok-demo"
            it[PrefKeys.hostKey] = "127.0.0.1"
            it[PrefKeys.portKey] = address.substringAfter(':')
            it[PrefKeys.usernameKey] = "demo"
            it[PrefKeys.passwordKey] = "demo1234"
            // hideAdultKey is false, so adult categories are not hidden.
            it[PrefKeys.hideAdultKey] = false
            it[PrefKeys.parentalPinKey] = ""
        }
        withTimeout(5_000) { app.storage.settings.first { (it as Snapshot).token == "tok-demo" } }
    }

    private fun seriesSection(): MainActivity {
        session()
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shell.findViewById<View>(R.id.dockSeries)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shell
    }

    private fun gridTitles(shell: MainActivity) =
        (shell.findViewById<RecyclerView>(R.id.contentGrid)!!.adapter as ContentAdapter).currentList.map { (it as SeriesEntity).title }

    private fun episodesScreen(id: String) = Robolectric.buildActivity(SeriesEpisodesActivity::class.java,
        Intent(app, SeriesEpisodesActivity::class.java).putExtra("series_id", id).putExtra("title", "Harbor Lights")).setup()

    private fun episodes(id: String) = episodesScreen(id).get()

    private fun episodeTitles(activity: SeriesEpisodesActivity) = activity.adapter.currentList.map { (it as XtreamEpisodeDto).title }

    @Test
    fun theGridShowsTheFirstCategorysSeries() {
        val shell = seriesSection()
        // Only the first category's series, "Harbor Lights", fills the grid at first.
        waitFor { gridTitles(shell) == listOf("Harbor Lights") }
        assertEquals(listOf("Harbor Lights"), gridTitles(shell))
    }

    @Test
    fun aSearchFindsASeries() {
        val shell = seriesSection()
        waitFor { gridTitles(shell).isNotEmpty() }
        // Typing "robo" into the search field must narrow the grid to "Robo Pals".
        shell.findViewById<EditText>(R.id.searchField)!!.setText("robo")
        waitFor { gridTitles(shell) == listOf("Robo Pals") }
        assertEquals(listOf("Robo Pals"), gridTitles(shell))
    }

    @Test
    fun aQuickSecondClickOnACategoryTogglesItsFavourite() {
        val shell = seriesSection()
        // The fragment is looked up by its tag "f_series"; isFavourite checks whether id "21" is
        // in its favourite set.
        val favourites = (shell.supportFragmentManager.findFragmentByTag("f_series") as CategorySeriesFragment).viewModel.favoriteState
        val isFavourite = { "21" in (favourites.value as Set<*>) }
        val sidebar = shell.findViewById<RecyclerView>(R.id.categoryList)!!
        // The sidebar row at adapter position 1, or null while the list is shorter.
        val kidsRow = { (sidebar.adapter as TrackListAdapter).currentList.getOrNull(1) as BrowseRow? }
        waitFor { sidebar.findViewHolderForAdapterPosition(1) != null }
        val before = isFavourite()
        // Two clicks back to back on the same row must flip the favourite once, which the test
        // checks in both the view model's set and the row.
        sidebar.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sidebar.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { kidsRow()!!.favorite != before }
        assertEquals(!before, isFavourite())
        assertEquals(!before, kidsRow()!!.favorite)
    }

    @Test
    fun theSeason2TabShowsSeason2sEpisodes() {
        session()
        val activity = episodes("501")
        waitFor { episodeTitles(activity).isNotEmpty() }
        // Season 1's episodes show by default.
        assertEquals(listOf("Arrival", "Low Tide"), episodeTitles(activity))
        val tabs = activity.findViewById<TabLayout>(R.id.seasonTabs)!!
        // Tab index 1 selects season 2.
        tabs.getTabAt(1)!!.select()
        waitFor { episodeTitles(activity) == listOf("Storm Warning", "Open Water") }
        assertEquals(listOf("Storm Warning", "Open Water"), episodeTitles(activity))
    }

    @Test
    fun theFavouriteButtonToggles() {
        session()
        val activity = episodes("501")
        val favourite = { "501" in activity.favorites.seriesFavorites.value }
        val icon = { if (favourite()) R.drawable.ic_favorite else R.drawable.ic_favorite_border }
        val button = activity.findViewById<MaterialButton>(R.id.btnFavorite)!!
        fun iconFollows() {
            // createdFromResId is the drawable resource the button's icon was loaded from, which
            // must follow the current favourite state.
            waitFor { shadowOf(button.icon).createdFromResId == icon() }
            assertEquals(icon(), shadowOf(button.icon).createdFromResId)
        }
        val before = favourite()
        activity.findViewById<View>(R.id.btnFavorite)!!.performClick()
        waitFor { favourite() != before }
        assertEquals(!before, favourite())
        iconFollows()
        activity.findViewById<View>(R.id.btnFavorite)!!.performClick()
        waitFor { favourite() == before }
        assertEquals(before, favourite())
        iconFollows()
        // Toggling the favourite must not close the screen.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun tappingEpisode2StartsThePlayerWithTheSeasonFromIndex1() {
        session()
        val activity = episodes("501")
        waitFor { episodeTitles(activity).size == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.episodeRecycler)!!
        // Measuring and laying the list out at 1000x1000 creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var started: Intent? = null
        // nextStartedActivity is polled until the click's Intent shows up.
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        val intent = started!!
        assertEquals(MediaPlayerActivity::class.java.name, intent.component!!.className)
        // Index 1 is the tapped second episode, "Low Tide", within the season's playlist.
        assertEquals(1, intent.getIntExtra("playlist_start_index", -1))
        assertEquals("series_episode", intent.getStringExtra("origin"))
        assertEquals("501", intent.getStringExtra("parent_id"))
        assertArrayEquals(arrayOf("Arrival", "Low Tide"), intent.getStringArrayExtra("playlist_titles"))
        val urls = intent.getStringArrayExtra("playlist_urls")!!
        // Every playlist id has a matching URL.
        assertEquals(intent.getStringArrayExtra("playlist_ids")!!.size, urls.size)
        // The episode URL carries the account's username and password in its /series/ path.
        assertTrue(urls[1].contains("/series/demo/demo1234/"))
        // The url extra is the playlist entry at the start index.
        assertEquals(urls[1], intent.getStringExtra("url"))
    }

    @Test
    fun progressSavedWhileAwayShowsOnReturn() {
        session()
        val screen = episodesScreen("501")
        val activity = screen.get()
        val progress = { id: String -> (activity.adapter.extra as Map<*, *>)[id] }
        // Episode 1's progress, saved before the screen loaded, shows once the episodes are in.
        runBlocking { activity.history.save("50111", "series_episode", 1_000L, 10_000L, "501") }
        waitFor { progress("50111") != null }
        // Pausing and stopping leaves the screen away while episode 2's progress is saved;
        // restarting and resuming must load it.
        screen.pause().stop()
        runBlocking { activity.history.save("50112", "series_episode", 3_000L, 10_000L, "501") }
        screen.restart().resume()
        waitFor { progress("50112") != null }
        // 3,000 ms watched of 10,000 ms gives 3000 / 10000 = 0.3.
        assertEquals(0.3f, progress("50112"))
    }
}
