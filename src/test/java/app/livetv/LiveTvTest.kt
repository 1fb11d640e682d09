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
import org.robolectric.annotation.Config
import standin.PanelServer
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.R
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

    /** Opens Live TV, picks Sports and taps Sport One. */
    private fun playSportOne(): LiveTvFragment {
        val live = LiveScreen.open(server)
        assertEquals(listOf("World News", "City News"), live.allChannels.map { (it as LiveChannelEntity).displayName })
        LiveScreen.row(live, "Sports").performClick()
        LiveScreen.row(live, "Sport One").performClick()
        return live
    }

    @Test
    fun tappingAChannelPlaysItsStreamFromTheLiveHostAndShowsItsNowNext() {
        val live = playSportOne()
        val url = "http://" + server.address() + "/live/demo/demo1234/201.ts"
        LiveScreen.until { live.player?.playbackState == Player.STATE_READY && live.epgNowTitleText!!.text.isNotEmpty() }
        assertEquals(url, live.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(server.streamRequests.contains("/live/demo/demo1234/201.ts"))
        assertEquals(Player.STATE_READY, live.player!!.playbackState)
        assertEquals("003 Sport One Sports", listOf(live.channelNumberText, live.channelNameText, live.categoryNameText).joinToString(" ") { it!!.text })
        assertTrue(live.epgNowTitleText!!.text.toString(), live.epgNowTitleText!!.text.matches(Regex("NOW: (Football Live|Match Review)  ·  \\d\\d:\\d\\d – \\d\\d:\\d\\d")))
        assertTrue(live.epgNextTimeText!!.text.startsWith("NEXT: "))
    }

    @Test
    fun theGuideListShowsThePlayingChannelsProgrammesAndOnePlaysFromTheArchive() {
        val live = playSportOne()
        LiveScreen.until { live.currentChannel?.streamId == 201L }
        live.archiveButton!!.performClick()
        LiveScreen.until { live.parentFragmentManager.findFragmentByTag("catchup")?.view != null }
        val list = live.parentFragmentManager.findFragmentByTag("catchup")!!.requireView().findViewById<RecyclerView>(R.id.catchupList)!!
        val titles = (list.adapter as EpgAdapter).currentList.map { EpgViewModel.decodeTitle(it as com.selvabex.saas.data.api.model.XtreamEpgEntryDto) }
        assertTrue(titles.toString(), titles.size >= 12 && titles.toSet() == setOf("Football Live", "Match Review"))
        LiveScreen.until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(live.requireActivity()).nextStartedActivity
        assertEquals(com.selvabex.saas.ui.player.MediaPlayerActivity::class.java.name, started.component!!.className)
        val url = started.getStringExtra("url")!!
        assertTrue(url, url.matches(Regex("http://" + Regex.escape(server.address()) + "/timeshift/demo/demo1234/(30|90)/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/201\\.ts")))
    }
}
