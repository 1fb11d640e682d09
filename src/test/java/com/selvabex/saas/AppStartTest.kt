/*
 * Robolectric tests of application start-up: they check what the App that Robolectric creates for
 * each test has set up, then launch SplashActivity and read which activity it starts next. Both
 * tests poll through waitFor, which idles the main looper between checks, because the host
 * bootstrap and the DataStore writes finish asynchronously. The routing test changes the stored
 * login flag between two splash launches, waiting for load() to show each change first, so each
 * launch reads the state just written.
 */
package com.selvabex.saas

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.config.DatabaseConfig
import app.storage.PrefKeys
import com.google.firebase.messaging.FirebaseMessaging
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as App

    private fun waitFor(check: () -> Boolean) {
        // Polls check for up to 5 s, running queued main-looper work and sleeping 20 ms between
        // tries; on timeout it returns without failing, leaving the failure to the assertion that
        // follows.
        val end = System.currentTimeMillis() + 5_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The activity the launcher (SplashActivity) goes on to. */
    private fun routeFromSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        waitFor {
            // A start made through the application context is recorded on the application rather
            // than the activity, so both are read; nextStartedActivity hands out each intent only
            // once.
            next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        }
        // Null when nothing was started within the wait, which then fails the caller's
        // assertEquals.
        return next?.component?.className
    }

    @Test
    fun onCreateBuildsTheGraphWritesTheConfigSubscribesAndItsStartTasksBootstrapTheHosts() {
        assertNotNull(app.storage)
        assertNotNull(app.movieRepository)
        assertEquals(Color.parseColor("#4A6CF7"), DatabaseConfig.primaryColor)
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("host_update_sampletv"))
        // Start tasks fill the host list after onCreate, so it is polled rather than read at once.
        waitFor { app.panel.hosts.isNotEmpty() }
        assertTrue(app.panel.hosts.first().endsWith("/panel"))
    }

    @Test
    fun theLauncherGoesToLoginWithoutASessionAndToTheShellWithOne() {
        runBlocking { app.storage.logout() }
        waitFor { !app.storage.load().isLoggedIn }
        assertEquals(LoginActivity::class.java.name, routeFromSplash())
        // Writes only the login flag straight into DataStore, which the poll below confirms is
        // enough for load() to report a session.
        runBlocking { app.storage.dataStore.edit { it[PrefKeys.isLoggedInKey] = true } }
        waitFor { app.storage.load().isLoggedIn }
        assertEquals(MainActivity::class.java.name, routeFromSplash())
    }
}
