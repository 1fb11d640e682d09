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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PanelServer

@RunWith(RobolectricTestRunner::class)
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
}
