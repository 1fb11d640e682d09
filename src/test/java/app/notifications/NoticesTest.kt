/*
 * Drives the app's fleetMonitor through documents written with HostRunner.firestore. It checks
 * what reaches the stored notice list, the statusMessage flow, the panel host list and the
 * notices, login and shell screens. All tests share one App, so signIn() logs the monitor out,
 * stores the demo session and calls listen() again. The @After hook resets both account documents
 * and logs out. The documents arrive asynchronously, so every check goes through waitFor.
 */
package app.notifications

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.notifications2.NotificationsAdapter
import app.storage.PrefKeys
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.notifications.NotificationsActivity
import com.selvabex.saas.ui.shell.MainActivity
import host.HostRunner
import host.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Notices and account control pushed through the Firestore stand-in's file to the fleet monitor. */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    /**
     * The cast gives access to the App's fleetMonitor, storage, panel and articleRepository.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    @After
    fun restore() {
        // Puts both accounts back to a base document, so blocked, forceLogout or currentHost
        // values set by one test do not carry into the next.
        HostRunner.firestore("accounts/demo", """{"blocked":false,"accountStatus":"active","forceLogout":false,"currentHost":""}""")
        HostRunner.firestore("accounts/guest", """{"blocked":false,"accountStatus":"expired","forceLogout":false,"currentHost":""}""")
        runBlocking { app.fleetMonitor.logout() }
    }

    private fun storeSession(user: String) =
        runBlocking { app.storage.dataStore.edit { it[PrefKeys.usernameKey] = user; it[PrefKeys.isLoggedInKey] = true } }

    /**
     * Reads the stored notices once from the current preferences; a missing key reads as empty.
     */
    private fun notices() = runBlocking { app.storage.dataStore.data.first() }[PrefKeys.notificationsListKey].orEmpty()

    /** Signs demo in; the App's start attached the listeners already if an earlier test left a session, so attach them for demo. */
    private fun signIn() {
        // Logging out first means listen() attaches to demo rather than to any session an earlier
        // test left.
        runBlocking { app.fleetMonitor.logout() }
        storeSession("demo")
        runBlocking { app.fleetMonitor.listen() }
    }

    @Test
    fun aNoticeForThisUserIsListedNewestFirstAndOneForAnotherUserIsNot() {
        signIn()
        // The new listener's first snapshot (the notices already there) is stored before the new ones come.
        waitFor { notices().let { "welcome" in it && "demo-renewal" in it } }
        // The nanoTime suffix keeps this run's document ids apart from any already in the store.
        val id = "t" + System.nanoTime()
        // The notice for guest is written first and must never reach demo's list.
        HostRunner.firestore("notifications/$id-other", """{"userId":"guest","title":"Other $id","message":"no"}""")
        HostRunner.firestore("notifications/$id-mine", """{"userId":"demo","title":"Mine $id","message":"yes"}""")
        waitFor { notices().contains("$id-mine") }
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val adapter = screen.requireViewById<RecyclerView>(R.id.notificationsList).adapter as NotificationsAdapter
        waitFor { adapter.itemCount > 0 }
        // The notice written last, demo's own, heads the list.
        assertEquals("Mine $id", adapter.currentList.first().title)
        assertFalse(adapter.currentList.any { it.title == "Other $id" })
        // Once the list has items, the empty-state view is hidden.
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.notificationsEmpty).visibility)
        screen.requireViewById<View>(R.id.notificationsBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun afterALogoutTheNextAccountIsWatchedInsteadOfTheOldOne() {
        // Guest is made active before demo signs in.
        HostRunner.firestore("accounts/guest", "accountStatus \"active\"")
        signIn()
        assertTrue(waitFor { "demo-renewal" in notices() })
        HostRunner.firestore("accounts/demo", "blocked true")
        // A message from demo's block shows that demo's listener is live before the switch.
        assertTrue(waitFor { app.fleetMonitor.statusMessage.value != null })
        // Only a logout and a new stored session follow, with no explicit listen(); the monitor
        // must still move on to guest.
        runBlocking { app.articleRepository.logout() }
        storeSession("guest")
        assertTrue(waitFor { "guest-expired" in notices() })
        // After the switch, demo's notices are no longer in the list.
        assertFalse("demo-renewal" in notices())
        // The notice written after demo's edit arrives only once the file holding both was read.
        val id = "t" + System.nanoTime()
        HostRunner.firestore("accounts/demo", "accountStatus \"expired\"")
        HostRunner.firestore("notifications/$id", """{"userId":"guest","title":"After","message":"x"}""")
        assertTrue(waitFor { id in notices() })
        // Demo's change to expired must not set a message, because demo is no longer watched.
        assertEquals(null, app.fleetMonitor.statusMessage.value)
        HostRunner.firestore("accounts/guest", "blocked true")
        // A block on guest does set the message, which shows guest is the account now watched.
        assertTrue(waitFor { app.fleetMonitor.statusMessage.value == "Your account has been blocked. Please contact support." })
    }

    @Test
    fun withNoNoticesTheScreenShowsItsEmptyState() {
        // With storage logged out there are no notices for the screen to list.
        runBlocking { app.storage.logout() }
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        assertTrue(waitFor { screen.requireViewById<View>(R.id.notificationsEmpty).visibility == View.VISIBLE })
        assertEquals(0, screen.requireViewById<RecyclerView>(R.id.notificationsList).adapter!!.itemCount)
    }

    @Test
    fun forceLogoutSignsOutToTheLoginScreen() {
        signIn()
        HostRunner.firestore("accounts/demo", "forceLogout true")
        var started: Intent? = null
        // nextStartedActivity removes the Intent it returns, so the first non-null one is kept in
        // started; the wait ends only once an activity has started and the stored session is
        // logged out.
        assertTrue(waitFor { started = started ?: shadowOf(app).nextStartedActivity; started != null && !app.storage.load().isLoggedIn })
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
        assertEquals("You have been signed out.", app.fleetMonitor.statusMessage.value)
    }

    @Test
    fun aBlockedAccountShowsTheBlockedMessageOnTheShell() {
        signIn()
        // The shell is built before the block, so its header must update from the live change.
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostRunner.firestore("accounts/demo", "blocked true")
        val status = shell.requireViewById<TextView>(R.id.headerStatus)
        assertTrue(waitFor { status.text == "Your account has been blocked. Please contact support." })
    }

    @Test
    fun aNewCurrentHostBecomesThePanelsFirstHost() {
        signIn()
        // The stored host is kept so it can be written back at the end, since later tests share
        // this App's storage.
        val stored = app.storage.load().panelHost
        // The value has spaces around it, and the checks below expect the trimmed URL.
        HostRunner.firestore("accounts/demo", "currentHost \" http://127.0.0.2:8089/panel \"")
        assertTrue(waitFor { app.panel.hosts.firstOrNull() == "http://127.0.0.2:8089/panel" })
        assertTrue(waitFor { app.storage.load().panelHost == "http://127.0.0.2:8089/panel" })
        // Writes the earlier host back for later tests.
        runBlocking { app.storage.savePanelHost(stored) }
    }
}
