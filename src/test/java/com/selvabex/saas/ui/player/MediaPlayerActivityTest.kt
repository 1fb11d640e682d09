/*
 * Robolectric tests of MediaPlayerActivity, each starting it with the intent extras the movie or
 * episode screens pass and playing streams served by a PanelServer created per test. The media3
 * player loads and plays on its own threads while the main looper runs only when the test idles
 * it, so advance moves device time 100 ms at a time with a short real sleep between steps. The
 * tests then read the activity's player and views, fields such as retryCount, entityId and
 * resolvedUrl, and the server's recorded stream requests. @Before waits for the App's host fetch,
 * so hosts a test sets later are not overwritten.
 */
package com.selvabex.saas.ui.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import app.config.DatabaseConfig
import app.storage.PrefKeys
import app.storage.Snapshot
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.data.db.entities.WatchHistoryEntity
import host.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.PanelServer
import java.time.Duration

/** The player, started as the movie and episode screens start it, on the stand-in's streams. */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerActivityTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server, which
     * stop closes afterwards.
     */
    private val server = PanelServer.start()
    private val app = RuntimeEnvironment.getApplication() as App

    /** The App's own Remote Config fetch first: it sets the live and VOD hosts to this test's stand-in (not an earlier one's), and a host a test sets afterwards stays. */
    @Before
    fun awaitHostConfig() {
        waitFor { app.hostConfigFetcher.hostsUpdated }
    }

    @After
    fun stop() = server.stop()

    private fun stream(kind: String, id: Long) = "http://${server.address()}/$kind/demo/demo1234/$id.mp4"

    /**
     * resume_ms is the position in milliseconds that playback is expected to start from.
     */
    private fun movie(id: Long, resumeMs: Long) = Intent(app, MediaPlayerActivity::class.java)
        .putExtra("url", stream("movie", id)).putExtra("title", "Fast Road").putExtra("entity_id", id.toString())
        .putExtra("origin", "movie").putExtra("resume_ms", resumeMs)

    /** Lets device time pass in small steps, the loader and playback threads running alongside. */
    private fun advance(millis: Long, until: () -> Boolean = { false }) {
        // Each round moves the looper clock 100 ms and sleeps 10 ms of real time; a millis that is
        // not a multiple of 100 rounds up, so 250 runs three steps. until is checked before each
        // step, so the wait ends as soon as it holds.
        var left = millis
        while (left > 0 && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            left -= 100
        }
    }

    @Test
    fun aMovieResumesAtItsPointAndLeavingSavesThePosition() {
        val controller = Robolectric.buildActivity(MediaPlayerActivity::class.java, movie(1001, 30_000)).setup()
        val player = controller.get()
        // Started at 30 000 ms, then played for 6 s after reaching STATE_READY, the position
        // should land near 36 000, hence the range 35 000..37 000 to allow for step timing.
        advance(10_000) { player.player?.playbackState == Player.STATE_READY }
        advance(6_000)
        assertEquals(Player.STATE_READY, player.player!!.playbackState)
        assertTrue(player.player!!.currentPosition in 35_000..37_000)
        // Once ready, focus is expected on the play/pause button while the activity's own controls
        // overlay stays hidden.
        assertTrue(player.playerView.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause)!!.isFocused)
        assertEquals(View.GONE, player.controlsView.visibility)

        player.findViewById<View>(R.id.playerClose)!!.performClick()
        assertTrue(player.isFinishing)
        // As on a device, a finishing activity is stopped and destroyed in one go.
        controller.pause().stop().destroy()
        var saved: WatchHistoryEntity? = null
        // The position is saved asynchronously after destroy, so the history lookup repeats each
        // step until the entry appears or 5 s pass.
        advance(5_000) { saved = runBlocking { player.history.getEntry("1001", "movie") }; saved != null }
        assertTrue(saved!!.positionMs in 35_000..37_000)
        // The saved duration is expected to be the full 60 000 ms of the served movie.
        assertEquals(60_000L, saved!!.durationMs)
    }

    @Test
    fun aPlaylistMovesToTheNextEpisodeWithItsTitle() {
        val urls = arrayOf(stream("series", 50111), stream("series", 50112), stream("series", 50121))
        val titles = arrayOf("Arrival", "Low Tide", "Storm Warning")
        val ids = arrayOf("50111", "50112", "50121")
        val intent = Intent(app, MediaPlayerActivity::class.java)
            .putExtra("playlist_urls", urls).putExtra("playlist_titles", titles).putExtra("playlist_ids", ids)
            .putExtra("origin", "series_episode").putExtra("parent_id", "501").putExtra("playlist_start_index", 0)
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get()
        val title = player.findViewById<TextView>(R.id.playerTitle)!!
        // Robolectric's AudioTrack counts each write as played, so on a busy machine an episode can end as soon as it
        // has loaded: Next is checked against the episode that plays when it is pressed.
        val from = player.player!!.currentMediaItemIndex
        assertEquals(titles[from], title.text.toString())

        player.playerView.findViewById<View>(androidx.media3.ui.R.id.exo_next)!!.performClick()
        // entityId changes to the next id when the player moves to the next item; the title and
        // resolvedUrl are read only after that.
        advance(3_000) { player.entityId == ids[from + 1] }
        assertEquals(titles[from + 1], title.text.toString())
        assertEquals(urls[from + 1], player.resolvedUrl)
    }

    @Test
    fun theResizeButtonCyclesFitFillZoom() {
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, movie(1001, 0)).setup().get()
        // Each mode is read after its click; the expected FILL, ZOOM, FIT means the player starts
        // at FIT and the third click wraps back to it.
        val modes = (1..3).map {
            player.findViewById<View>(R.id.playerAspect)!!.performClick()
            player.playerView.resizeMode
        }
        assertEquals(listOf(AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIT), modes)
    }

    @Test
    fun theTrackDialogListsTheTracksWithOffAndAppliesTheChoice() {
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, movie(1001, 0)).setup().get()
        advance(10_000) { player.player?.playbackState == Player.STATE_READY }
        player.findViewById<View>(R.id.playerTracks)!!.performClick()
        // The dialog is taken from Robolectric's record of the most recently shown dialog.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Expected rows: an audio header, the single audio track marked selected, a subtitles
        // header and the Off row marked selected.
        assertEquals(listOf("\u2014 AUDIO \u2014", "\u25cf Track 1.1", "\u2014 SUBTITLES \u2014", "\u25cf Off"),
            (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Row positions count from 0: row 3 is Off, which should disable the text track type, and
        // row 1 is the audio track, which should leave an override for the audio type only.
        list.performItemClick(null, 3, 0)
        assertTrue(C.TRACK_TYPE_TEXT in player.player!!.trackSelectionParameters.disabledTrackTypes)
        list.performItemClick(null, 1, 0)
        assertEquals(setOf(C.TRACK_TYPE_AUDIO), player.player!!.trackSelectionParameters.overrides.keys.map { it.type }.toSet())
    }

    @Test
    fun aPlaylistStartedPastItsEndPlaysItsLastItemAndEachItemFromTheVodHost() {
        // The playlist URLs use a host under .invalid that cannot resolve, so playback succeeds
        // only if each item's host is replaced with this server's address.
        DatabaseConfig.movieSeriesHost = server.address()
        val intent = Intent(app, MediaPlayerActivity::class.java)
            .putExtra("playlist_urls", arrayOf(50111L, 50112L).map { "http://vod.invalid/series/demo/demo1234/$it.mp4" }.toTypedArray())
            .putExtra("playlist_titles", arrayOf("Arrival", "Low Tide")).putExtra("playlist_ids", arrayOf("50111", "50112"))
            .putExtra("playlist_start_index", 5)
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get()
        advance(10_000) { player.player?.playbackState == Player.STATE_READY }
        assertEquals(Player.STATE_READY, player.player!!.playbackState)
        assertEquals("Low Tide", player.findViewById<TextView>(R.id.playerTitle)!!.text.toString())
        // distinct folds repeated requests for the same file; only the second episode's path
        // appears, so the first was never loaded.
        assertEquals(listOf("/series/demo/demo1234/50112.mp4"), server.streamRequests.distinct())
        // Both items carry the replaced host, not only the one that played.
        assertEquals(listOf(50111, 50112).map { "http://${server.address()}/series/demo/demo1234/$it.mp4" },
            (0 until 2).map { player.player!!.getMediaItemAt(it).localConfiguration!!.uri.toString() })
    }

    @Test
    fun aMissingStreamIsRetriedThreeTimesThenShowsTheErrorAndThePlaylistKeepsItsItems() {
        // Its address holds other credentials than the stored session's, so each retry plays a rebuilt URL.
        val intent = Intent(app, MediaPlayerActivity::class.java)
            .putExtra("playlist_urls", arrayOf(stream("movie", 9999).replace("demo/demo1234", "guest/guest"), stream("movie", 1001)))
            .putExtra("playlist_titles", arrayOf("Missing", "Fast Road")).putExtra("playlist_ids", arrayOf("9999", "1001"))
        runBlocking {
            // Stores demo's session with this server as host and port, then waits until the
            // settings flow reports the new port so the activity reads that session when it is
            // created.
            app.storage.dataStore.edit {
                it[PrefKeys.hostKey] = "127.0.0.1"; it[PrefKeys.portKey] = server.port().toString()
                it[PrefKeys.usernameKey] = "demo"; it[PrefKeys.passwordKey] = "demo1234"
            }
            withTimeout(5_000) { app.storage.settings.first { (it as Snapshot).port == server.port().toString() } }
        }
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get()
        val error = player.findViewById<TextView>(R.id.playerError)!!
        // The first retry plays the address rebuilt with the session's credentials, and it stays the first of three.
        advance(12_000) { player.player!!.currentMediaItem?.localConfiguration?.uri?.path?.startsWith("/movie/demo/") == true }
        // retryCount is 1 while the first retry's rebuilt address is playing.
        assertEquals(1, player.retryCount)
        // The retries wait 2, 4 and 8 s: the error shows only after the third has failed.
        advance(12_000)
        // The waits add up to 2 + 4 + 8 = 14 s, so after these 12 s the third retry has not yet
        // failed and the error stays hidden.
        assertEquals(View.GONE, error.visibility)
        advance(30_000) { error.visibility == View.VISIBLE }
        assertEquals(3, player.retryCount)
        assertEquals(player.getString(R.string.playback_error), error.text.toString())
        // The failed item is kept: the playlist still holds both items.
        assertEquals(2, player.player!!.mediaItemCount)
    }
}
