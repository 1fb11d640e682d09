package app.livetv

import M4.AuthManager
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.config.DatabaseConfig
import app.movies.repository.HistoryRepository
import app.notifications.ErrorReporter
import app.panel.PanelApi
import app.panel.PanelApi2
import app.storage.ContextHolder
import app.storage.PrefKeys
import app.storage.Snapshot
import app.watchhistory.FavoritesRepository
import com.google.gson.Gson
import com.selvabex.saas.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import android.os.Looper
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import standin.PanelServer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.shell.MainActivity
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land")
class LiveTvTest {
    private val server = PanelServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(app, AppDatabase::class.java, "live.db").build()

    @After
    fun stop() { db.close(); server.stop() }

    @Test
    fun choosingACategoryListsItsChannels() {
        val storage = ContextHolder(app)
        val panel = PanelApi(OkHttpClient(), storage, ErrorReporter(app, storage), Gson(), Dispatchers.IO)
        runBlocking {
            DatabaseConfig.xorKey = "k3y-Stand1n"
            panel.setHosts("", listOf("http://" + server.address() + "/panel"))
            storage.dispatcher.edit { it[PrefKeys.activationTypeKey] = "code"; it[PrefKeys.tokenKey] = "tok-demo" }
            withTimeout(5_000) { storage.settings.first { (it as Snapshot).activationType == "code" } }
        }
        val repo = HistoryRepository(db.appDatabaseHolder, panel, PanelApi2(OkHttpClient(), Dispatchers.IO), storage, AuthManager<Any> { null })
        val vm = EpgViewModel(repo, PanelApi2(OkHttpClient(), Dispatchers.IO), storage, FavoritesRepository(db.keyDao))
        // The view model syncs on its own; the channel list follows live_table through Room's tracking.
        vm.selectedCategoryId.value = 1L
        val end = System.currentTimeMillis() + 8_000
        while (vm.combinedState.value.size != 2 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(listOf("World News", "City News"), vm.combinedState.value.map { it.displayName })
    }

    /** Runs the main looper, its clock along, and the app's background work until the condition holds (at most 10 s). */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.first { it.isClickable }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Logs in with the stand-in's player_api account, opens Live TV, picks Sports and taps Sport One. */
    private fun playSportOne(): LiveTvFragment {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking {
            app.storage.dispatcher.edit {
                it[PrefKeys.isLoggedInKey] = true; it[PrefKeys.activationTypeKey] = "credentials"; it[PrefKeys.hostKey] = "127.0.0.1"
                it[PrefKeys.portKey] = server.port().toString(); it[PrefKeys.usernameKey] = "demo"; it[PrefKeys.passwordKey] = "demo1234"
            }
            withTimeout(5_000) { app.storage.settings.first { (it as Snapshot).port == server.port().toString() } }
        }
        DatabaseConfig.liveHost = server.address()
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shell.findViewById<View>(R.id.dockLive)!!.performClick()
        until { shell.supportFragmentManager.findFragmentByTag("f_live")?.view != null }
        val live = shell.supportFragmentManager.findFragmentByTag("f_live") as LiveTvFragment
        until { find(live.requireView(), "Sports") != null && live.allChannels.isNotEmpty() }
        assertEquals(listOf("World News", "City News"), live.allChannels.map { (it as LiveChannelEntity).displayName })
        find(live.requireView(), "Sports")!!.performClick()
        until { find(live.requireView(), "Sport One") != null }
        find(live.requireView(), "Sport One")!!.performClick()
        return live
    }

    @Test
    fun tappingAChannelPlaysItsStreamFromTheLiveHostAndShowsItsNowNext() {
        val live = playSportOne()
        val url = "http://" + server.address() + "/live/demo/demo1234/201.ts"
        until { live.player?.playbackState == Player.STATE_READY && live.epgNowTitleText!!.text.isNotEmpty() }
        assertEquals(url, live.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(server.streamRequests.contains("/live/demo/demo1234/201.ts"))
        assertEquals(Player.STATE_READY, live.player!!.playbackState)
        assertEquals("003 Sport One Sports", listOf(live.channelNumberText, live.channelNameText, live.categoryNameText).joinToString(" ") { it!!.text })
        assertTrue(live.epgNowTitleText!!.text.toString(), live.epgNowTitleText!!.text.matches(Regex("NOW: (Football Live|Match Review)  ·  \\d\\d:\\d\\d – \\d\\d:\\d\\d")))
        assertTrue(live.epgNextTimeText!!.text.startsWith("NEXT: "))
    }

    @Test
    fun theGuideListShowsThePlayingChannelsProgrammes() {
        val live = playSportOne()
        until { live.currentChannel?.streamId == 201L }
        live.archiveButton!!.performClick()
        until { live.parentFragmentManager.findFragmentByTag("catchup")?.view != null }
        val list = live.parentFragmentManager.findFragmentByTag("catchup")!!.requireView().findViewById<RecyclerView>(R.id.catchupList)!!
        val titles = (list.adapter as EpgAdapter).currentList.map { EpgViewModel.decodeTitle(it as com.selvabex.saas.data.api.model.XtreamEpgEntryDto) }
        assertTrue(titles.toString(), titles.size >= 12 && titles.toSet() == setOf("Football Live", "Match Review"))
    }
}
