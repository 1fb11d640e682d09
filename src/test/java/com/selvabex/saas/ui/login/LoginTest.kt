/*
 * Robolectric tests of LoginActivity and of logins through articleRepository and the panel,
 * against one PanelServer shared by the whole class. The server starts in @BeforeClass, before
 * each test's App fetches its host configuration, and loginScreen waits for hostsUpdated before
 * building the activity so its logins reach that server. Tests that point the panel elsewhere,
 * through the panel.address property or setHosts, either restore it in a finally block or expect
 * the panel to refetch its hosts. Started activities and error text arrive asynchronously and are
 * polled with waitFor.
 */
package com.selvabex.saas.ui.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.ActivationCodeLogin
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.shell.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PanelServer
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        /** Started before each test's App, so its Remote Config bootstrap points the panel here. */
        private lateinit var server: PanelServer

        @JvmStatic @BeforeClass
        fun startPanel() {
            server = PanelServer.start()
        }

        @JvmStatic @AfterClass
        fun stopPanel() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Binds a system-chosen loopback port and closes it at once through use, leaving an address
     * where nothing listens; the last test gives it to the panel as a host whose login must fail.
     */
    private val dead = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "127.0.0.1:${it.localPort}" }

    private fun waitFor(check: () -> Boolean) {
        // Polls check for up to 10 s, idling the main looper and sleeping 20 ms between tries; on
        // timeout it returns and leaves the failure to the next assertion.
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun loginScreen(): LoginActivity {
        waitFor { app.hostConfigFetcher.hostsUpdated }
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun openedFrom(login: LoginActivity): String? {
        var next: android.content.Intent? = null
        // The intent is stored inside the check, because nextStartedActivity returns each intent
        // once and a second read would give null.
        waitFor { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        return next?.component?.className
    }

    @Test
    fun anUnreachableServerShowsItsMessageAndTheButtonsWaitWhileTheLoginRuns() {
        val login = loginScreen()
        // A server that takes the connection and never answers, so the login is still running when
        // the screen is checked (a closed port fails at once and may end it within the click);
        // closed after the check, it leaves the server unreachable.
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // The new address takes effect through the forceFetch that follows; the finally block sets
        // it back to the shared server and fetches again so later tests log in there.
        System.setProperty("panel.address", "127.0.0.1:${silent.localPort}")
        try {
            runBlocking { app.hostConfigFetcher.forceFetch() }
            login.requireViewById<EditText>(R.id.inputCode).setText("12345678")
            val activate = login.requireViewById<View>(R.id.btnActivate)
            activate.performClick()
            // Read straight after the click, while the silent socket still holds the connection
            // open and the login is still running.
            assertEquals(View.VISIBLE, login.requireViewById<View>(R.id.loginLoading).visibility)
            assertFalse(activate.isEnabled)
            silent.close()
            val error = login.requireViewById<TextView>(R.id.loginError)
            // The failure is reported off the main thread, so the error view is polled.
            waitFor { error.visibility == View.VISIBLE }
            assertEquals("Can't reach the server. Check your connection and try again.", error.text.toString())
            assertTrue(activate.isEnabled)
        } finally {
            // Closing an already closed ServerSocket does nothing, so this close only matters when
            // an assertion failed before the one in the try block.
            silent.close()
            System.setProperty("panel.address", server.address())
            runBlocking { app.hostConfigFetcher.forceFetch() }
        }
    }

    @Test
    fun theCredentialsTabLogsInInCredentialsModeAndOpensTheShell() {
        val login = loginScreen()
        login.requireViewById<View>(R.id.tabCredentials).performClick()
        login.requireViewById<EditText>(R.id.inputUsername).setText("demo")
        login.requireViewById<EditText>(R.id.inputPassword).setText("demo1234")
        login.requireViewById<View>(R.id.btnSignIn).performClick()
        assertEquals(MainActivity::class.java.name, openedFrom(login))
        // resolve() returns the stored session, whose activationType records which kind of login
        // was made.
        assertEquals("credentials", runBlocking { app.storage.resolve() }.activationType)
    }

    @Test
    fun afterALogoutTheSavedLoginButtonLogsTheDeviceInAgain() {
        runBlocking {
            waitFor { app.hostConfigFetcher.hostsUpdated }
            // getOrThrow fails the test here if the code login does not succeed, instead of
            // leaving a later assertion to fail for an unclear reason.
            app.articleRepository.login(ActivationCodeLogin("12345678")).getOrThrow()
            app.articleRepository.logout()
        }
        // The logout is confirmed through load() before the screen is built, so the screen starts
        // from the logged-out state.
        waitFor { !app.storage.load().isLoggedIn }
        val login = loginScreen()
        val saved = login.requireViewById<View>(R.id.btnSavedLogin)
        assertEquals(View.VISIBLE, saved.visibility)
        saved.performClick()
        assertEquals(MainActivity::class.java.name, openedFrom(login))
        assertTrue(runBlocking { app.storage.resolve() }.isLoggedIn)
    }

    @Test
    fun whenEveryLoginHostFailsThePanelFetchesTheHostsAgainAndRetries() {
        waitFor { app.hostConfigFetcher.hostsUpdated }
        // Replaces the hosts with one address where nothing listens; the login is expected to fail
        // there, fetch the hosts again and succeed on the shared server, which currentHost then
        // names.
        app.panel.setHosts("", listOf("http://$dead/panel"))
        assertTrue(runBlocking { app.articleRepository.login(ActivationCodeLogin("12345678")) }.isSuccess)
        assertEquals("http://${server.address()}/panel", app.panel.currentHost)
    }
}
