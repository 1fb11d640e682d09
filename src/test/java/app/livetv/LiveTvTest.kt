/*
 * Plays Sport One from the Sports category and checks what the Live screen shows and requests. It
 * checks the stream URL on the live host with the account's path, the channel header and the
 * now/next text. It also checks the catch-up guide, whose entries open MediaPlayerActivity with a
 * timeshift URL.
 */
package app.livetv

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    @After
    fun stop() = server.stop()

    /** Opens Live TV, picks Sports and taps Sport One. */
    private fun playSportOne(): LiveTvFragment {
        val live = LiveScreen.open(server)
        LiveScreen.row(live, "Sports").performClick()
        LiveScreen.row(live, "Sport One").performClick()
        return live
    }

    @Test
    fun tappingAChannelPlaysItsStreamFromTheLiveHostAndShowsItsNowNext() {
        val live = playSportOne()
        // The stream path is /live/, then the username, the password and the stream id with .ts.
        val url = "http://" + server.address() + "/live/demo/demo1234/201.ts"
        // LiveScreen.until returns whether the condition held, so assertTrue fails if the player
        // never became ready with its now text filled.
        assertTrue(LiveScreen.until { live.player?.playbackState == Player.STATE_READY && live.nowText!!.text.isNotEmpty() })
        assertEquals(url, live.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // streamRequests records the paths the server received, showing that the stream was
        // actually fetched.
        assertTrue(server.streamRequests.contains("/live/demo/demo1234/201.ts"))
        assertEquals("003 Sport One Sports", listOf(live.channelNumberText, live.channelNameText, live.categoryNameText).joinToString(" ") { it!!.text })
        // Either of the two programmes may be on now, so the pattern allows both.
        assertTrue(live.nowText!!.text.toString(), live.nowText!!.text.matches(Regex("NOW: (Football Live|Match Review)  ·  \\d\\d:\\d\\d – \\d\\d:\\d\\d")))
        assertTrue(live.nextText!!.text.startsWith("NEXT: "))
    }

    @Test
    fun theGuideListShowsThePlayingChannelsProgrammesAndOnePlaysFromTheArchive() {
        val live = playSportOne()
        LiveScreen.until { live.currentChannel?.streamId == 201L }
        live.archiveButton!!.performClick()
        LiveScreen.until { live.parentFragmentManager.findFragmentByTag("catchup")?.view != null }
        val list = live.parentFragmentManager.findFragmentByTag("catchup")!!.requireView().findViewById<RecyclerView>(R.id.catchupList)!!
        val titles = (list.adapter as EpgAdapter).currentList.map { EpgViewModel.decodeTitle(it as com.selvabex.saas.data.api.model.XtreamEpgEntryDto) }
        // At least twelve guide entries, every one titled as one of the two programmes.
        assertTrue(titles.toString(), titles.size >= 12 && titles.toSet() == setOf("Football Live", "Match Review"))
        LiveScreen.until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(live.requireActivity()).nextStartedActivity
        assertEquals(com.selvabex.saas.ui.player.MediaPlayerActivity::class.java.name, started.component!!.className)
        val url = started.getStringExtra("url")!!
        // The timeshift URL carries 30 or 90, then a date-and-time stamp in the form
        // dddd-dd-dd:dd-dd, then stream 201.
        assertTrue(url, url.matches(Regex("http://" + Regex.escape(server.address()) + "/timeshift/demo/demo1234/(30|90)/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/201\\.ts")))
    }
}
