/*
 * Drives the Live TV controls through LiveScreen against a PanelServer started per test. The tests
 * cover channel keys and typed numbers, category favourites by double tap, the parental lock,
 * channel search with its history, and stream retry. Each test opens Live with LiveScreen.open,
 * presses keys or clicks rows, and then waits until the fragment's state matches. The parental PIN
 * lives in the App's DataStore, which outlives a single test, so @After clears it before stopping
 * the server.
 */
package app.livetv

import android.view.KeyEvent
import androidx.datastore.preferences.core.edit
import app.movies.detail.BrowseRow
import app.movies.detail.TrackListAdapter
import app.storage.PrefKeys
import app.storage.Snapshot
import com.selvabex.saas.App
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.PanelServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land")
class LiveTvControlsTest {
    private val server = PanelServer.start()
    private val app = RuntimeEnvironment.getApplication() as App

    @After
    fun stop() {
        runBlocking { app.storage.dataStore.edit { it[PrefKeys.parentalPinKey] = "" } }
        // runCatching, because the retry test has already stopped the server.
        runCatching { server.stop() }
    }

    /**
     * The last path segment of the playing stream, such as 101.ts, is enough to tell channels
     * apart.
     */
    private fun playing(live: LiveTvFragment) = live.currentStreamUrl.substringAfterLast('/')

    @Test
    fun channelUpAndTypedNumbersChangeThePlayingChannel() {
        val live = LiveScreen.open(server)
        LiveScreen.until { playing(live) == "101.ts" }
        LiveScreen.key(live, KeyEvent.KEYCODE_BACK)
        LiveScreen.key(live, KeyEvent.KEYCODE_0)
        LiveScreen.key(live, KeyEvent.KEYCODE_2)
        // The digits show in the EPG message as "Channel 02" right away, before the playing
        // channel switches.
        assertEquals("Channel 02", live.epgMessageText!!.text.toString())
        LiveScreen.until { playing(live) == "102.ts" }
        // Channel up moves here from 102 back to 101.
        LiveScreen.key(live, KeyEvent.KEYCODE_CHANNEL_UP)
        LiveScreen.until { playing(live) == "101.ts" }
        // The number is looked up across every category: 003 is Sport One, in Sports.
        for (digit in listOf(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_3)) LiveScreen.key(live, digit)
        LiveScreen.until { playing(live) == "201.ts" }
        assertEquals("Sport One", live.channelNameText!!.text.toString())
    }

    @Test
    fun aDoubleTapFavouritesACategoryAndListsItFirst() {
        val live = LiveScreen.open(server)
        val sports = LiveScreen.row(live, "Sports")
        // Two clicks in a row count as a double tap and mark Sports, id 2, as a favourite, which
        // moves it to the head of the category list.
        sports.performClick()
        sports.performClick()
        val rows = { (live.categoriesRecycler!!.adapter as TrackListAdapter).currentList.map { (it as BrowseRow).id } }
        LiveScreen.until { rows().firstOrNull() == "2" }
        assertEquals(listOf("2", "1", "3"), rows())
        assertTrue(live.viewModel.favoriteIds.value.contains("2"))
    }

    @Test
    fun aLockedChannelPlaysOnlyWithTheRightPin() {
        runBlocking {
            app.storage.dataStore.edit { it[PrefKeys.parentalPinKey] = "4321" }
            withTimeout(5_000) { app.storage.settings.first { (it as Snapshot).parentalPin == "4321" } }
        }
        val live = LiveScreen.open(server)
        LiveScreen.row(live, "City News").performLongClick()
        LiveScreen.pin("4321")
        // A long press followed by the right PIN locks City News; the test waits until stream 102
        // shows as locked before tapping it.
        LiveScreen.until { live.allChannels.any { (it as LiveChannelEntity).streamId == 102L && it.isLocked == 1 } }
        LiveScreen.row(live, "City News").performClick()
        LiveScreen.pin("1111")
        // After the wrong PIN nothing should start; this loop runs the full 1.5 s because its
        // condition never holds.
        LiveScreen.until(1_500) { false }
        assertNotEquals("102.ts", playing(live))
        LiveScreen.row(live, "City News").performClick()
        LiveScreen.pin("4321")
        LiveScreen.until { playing(live) == "102.ts" }
        assertEquals("102.ts", playing(live))
    }

    @Test
    fun aChannelSearchFindsChannelsOfOtherCategoriesAndIsRecordedOnce() {
        val live = LiveScreen.open(server)
        val field = live.channelHeader!!.searchField
        // Each prefix is typed in turn; only the last term, "sport", should end up in the search
        // history, and the shorter ones should not.
        for (typed in listOf("s", "sp", "spo", "sport")) field.setText(typed)
        val names = { live.visibleChannels.map { (it as LiveChannelEntity).displayName } }
        LiveScreen.until { names() == listOf("Sport One") }
        // The history is read from the stored preference, with one term per line.
        val history = { runBlocking { app.storage.dataStore.data.first()[PrefKeys.searchHistoryLiveKey].orEmpty().lines() } }
        LiveScreen.until { "sport" in history() }
        assertEquals(listOf("Sport One"), names())
        assertTrue(history().toString(), "sport" in history() && "spo" !in history() && "s" !in history())
    }

    @Test
    fun aStreamThatKeepsFailingIsRetriedThenShowsTheErrorText() {
        val live = LiveScreen.open(server)
        LiveScreen.until { playing(live) == "101.ts" }
        // With the server stopped every stream request fails. The fragment retries four times and
        // then shows the error text, which is awaited for up to 60 s.
        server.stop()
        LiveScreen.row(live, "City News").performClick()
        LiveScreen.until(60_000) { live.errorText!!.visibility == android.view.View.VISIBLE }
        assertEquals(4, live.retryCount)
        assertEquals(live.getString(com.selvabex.saas.R.string.live_stream_error), live.errorText!!.text.toString())
    }
}
