/*
 * Robolectric tests of MainActivity's header, session check, connectivity banner and update offer,
 * each test with its own PanelServer. offer copies the Remote Config JSON from stubs/data, adds an
 * app_update_noorvip descriptor, writes it to a temp file, points the remoteconfig.file property
 * at that file and forces a fetch; shell then stores demo's session and builds the activity, which
 * reads both. HostRunner finishes downloads and sets network state from the test. restore clears
 * the property, fetches again, logs out and stops the server so the next test starts from the
 * default configuration.
 */
package com.selvabex.saas.ui.shell

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import app.storage.PrefKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.notifications.NotificationsActivity
import host.HostRunner
import host.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.PanelServer

/** The shell's header tiles, status line, session check, no-internet banner and update offer. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val server = PanelServer.start()
    /**
     * One temp file per test instance, deleted in restore.
     */
    private val config = File.createTempFile("remote-config", ".json")

    @After
    fun restore() {
        System.clearProperty("remoteconfig.file")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        runBlocking { app.storage.logout() }
        server.stop()
        config.delete()
    }

    /** The Remote Config stand-in's values with this update descriptor, fetched; the hosts point at this test's panel. */
    private fun offer(latest: Int, min: Int) {
        val values = JsonParser.parseString(File("stubs/data/remote-config.json").readText()).asJsonObject
        // Kotlin's ${'$'} escape writes a literal ${panel} placeholder into the URL instead of
        // interpolating a variable.
        values.addProperty("app_update_noorvip", """{"latest":$latest,"min":$min,"url":"http://${'$'}{panel}/update.apk","notes":""}""")
        config.writeText(values.toString())
        System.setProperty("remoteconfig.file", config.path)
        runBlocking { app.hostConfigFetcher.forceFetch() }
    }

    /** The shell with demo's stored session. */
    private fun shell(): MainActivity {
        runBlocking {
            app.storage.dataStore.edit {
                it[PrefKeys.activeCodeKey] = "12345678"; it[PrefKeys.usernameKey] = "demo"; it[PrefKeys.expireKey] = "2030-12-31"
                it[PrefKeys.activationTypeKey] = "code"; it[PrefKeys.isLoggedInKey] = true
            }
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Title and message as strings, so both are compared in one assertion.
     */
    private fun texts(dialog: AlertDialog) =
        listOf(dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text, dialog.findViewById<TextView>(android.R.id.message)!!.text).map { it.toString() }

    @Test
    fun notificationsOpensItsScreenExitClosesTheShellAndTheStatusShowsTheAccount() {
        offer(latest = 148, min = 0)
        val shell = shell()
        // The status line is filled asynchronously from the stored session, so it is polled.
        assertTrue(waitFor { shell.findViewById<TextView>(R.id.headerStatus)!!.text.toString() == "demo · Expires 2030-12-31" })
        shell.findViewById<View>(R.id.dockNotifications)!!.performClick()
        assertEquals(NotificationsActivity::class.java.name, shadowOf(shell).nextStartedActivity.component!!.className)
        shell.findViewById<View>(R.id.headerExit)!!.performClick()
        assertTrue(shell.isFinishing)
    }

    @Test
    fun aForcedUpdateIsOfferedWithoutLaterAnOptionalOneWithLaterAndNoneWithoutANewerVersion() {
        // As the tests expect, latest 148 offers nothing and 149 offers an update, so min 149 is
        // above the running version and makes this update forced.
        offer(latest = 150, min = 149)
        shell()
        val forced = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Update required", "Please update to keep using the app."), texts(forced))
        // A forced offer can't be dismissed: not cancelable and with no Later button.
        assertFalse(shadowOf(forced).isCancelable)
        assertEquals(View.GONE, forced.getButton(BUTTON_NEGATIVE).visibility)
        offer(latest = 149, min = 0)
        shell()
        val optional = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Update available", "A new version is available."), texts(optional))
        assertTrue(shadowOf(optional).isCancelable)
        optional.getButton(BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(optional.isShowing)
        offer(latest = 148, min = 0)
        shell()
        // With latest 148 no new dialog is shown, so the most recent one is still the dismissed
        // optional offer.
        assertSame(optional, ShadowDialog.getLatestDialog())
    }

    @Test
    fun updateDownloadsTheApkAndInstallsItOnlyWhenItsSignatureMatchesTheApp() {
        offer(latest = 149, min = 0)
        val packages = shadowOf(app.packageManager)
        // Gives the installed app one signature; the loop then reports a different signature for
        // the download first and the same one second.
        packages.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b"))
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk")
        for (signer in listOf("0c0d", "0a0b")) {
            shell()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The archive info is registered for the download's target path before the download is
            // finished through HostRunner, so the check that follows reads this signature.
            packages.setPackageArchiveInfo(apk.absolutePath, PackageInfo().apply { signatures = arrayOf(Signature(signer)) })
            HostRunner.download()
            shadowOf(Looper.getMainLooper()).idle()
            if (signer == "0c0d") {
                assertEquals("Update verification failed — not installed.", ShadowToast.getTextOfLatestToast())
                // A rejected archive is expected to be deleted as well as reported.
                assertFalse(apk.exists())
            }
        }
        // Only the matching pass should start an installer, so the one started activity is read
        // after the loop.
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", installer.action to installer.type)
        // The APK is passed through the app's FileProvider authority rather than as a file path.
        assertEquals("com.selvabex.saas.fileprovider", installer.data!!.authority)
    }

    @Test
    fun theBannerShowsWhileTheNetworkLacksInternet() {
        offer(latest = 148, min = 0)
        val shell = shell()
        // The banner is reached as the second child of the header's parent.
        val banner = (shell.findViewById<View>(R.id.header)!!.parent as ViewGroup).getChildAt(1)
        HostRunner.network(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, banner.visibility)
        HostRunner.network(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun withoutASessionTheShellGoesBackToTheLoginScreen() {
        offer(latest = 148, min = 0)
        runBlocking { app.storage.logout() }
        val missing = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The session check runs asynchronously, so finishing is polled before the started
        // activity is read.
        assertTrue(waitFor { missing.isFinishing })
        assertEquals(LoginActivity::class.java.name, shadowOf(missing).nextStartedActivity.component!!.className)
    }
}
