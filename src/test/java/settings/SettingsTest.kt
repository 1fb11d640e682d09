package settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import app.config.DatabaseConfig
import app.shell.Section
import app.storage.PrefKeys
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val store get() = app.storage
    private lateinit var shell: MainActivity

    @Test
    fun refreshFetchesTheRemoteConfigAndAppliesIt() {
        val file = File.createTempFile("remote-config", ".json")
        file.writeText(File("stubs/data/remote-config.json").readText().replace("SampleTV/1.0 (stand-in)", "SampleTV/2.0 (refreshed)"))
        System.setProperty("remoteconfig.file", file.path)
        try {
            val refresh = openSettings().requireViewById<MaterialButton>(R.id.btnRefreshSettings)
            refresh.performClick()
            assertFalse(refresh.isEnabled)
            until { ShadowToast.getTextOfLatestToast() == "Settings refreshed" }
            assertTrue(refresh.isEnabled)
            assertEquals("SampleTV/2.0 (refreshed)", DatabaseConfig.userAgent)
            until { store.load().userAgentOverride == "SampleTV/2.0 (refreshed)" }
        } finally {
            System.clearProperty("remoteconfig.file")
            runBlocking { app.hostConfigFetcher.forceFetch() }
        }
    }

    @Test
    fun aFailedRefreshSaysSoAndCanBeRetried() {
        System.setProperty("remoteconfig.file", "target/no-such-remote-config.json")
        try {
            val refresh = openSettings().requireViewById<MaterialButton>(R.id.btnRefreshSettings)
            refresh.performClick()
            until { ShadowToast.getTextOfLatestToast() == "Refresh failed, please try again" }
            assertTrue(refresh.isEnabled)
        } finally {
            System.clearProperty("remoteconfig.file")
        }
    }

    @Test
    fun aPinSetsTheLockAndOnlyTheRightPinClearsIt() {
        runBlocking { store.dataStore.edit { it[PrefKeys.parentalPinKey] = "" } }
        until { store.load().parentalPin == "" }
        val view = openSettings()
        val lock = view.requireViewById<MaterialSwitch>(R.id.switchParentalLock)
        val status = view.requireViewById<TextView>(R.id.parentalLockStatus)
        assertEquals("Off", status.text)
        lock.performClick()
        answerPinDialog("4321")
        until { store.load().parentalPin == "4321" }
        until { status.text.startsWith("On") }
        lock.performClick()
        answerPinDialog("1111")
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast())
        assertTrue(lock.isChecked)
        assertEquals("4321", store.load().parentalPin)
        lock.performClick()
        answerPinDialog("4321")
        until { store.load().parentalPin == "" && status.text == "Off" }
        assertFalse(lock.isChecked)
    }

    @Test
    fun switchesAndVideoFitSurviveReopening() {
        val before = store.load()
        val switches = listOf(R.id.switchHideAdult, R.id.switchDoh, R.id.switchRunOnStartup)
        try {
            val view = openSettings()
            switches.forEach { view.requireViewById<MaterialSwitch>(it).performClick() }
            view.requireViewById<MaterialButton>(R.id.btnVideoFit).performClick()
            until {
                store.load().run { hideAdult != before.hideAdult && dohEnabled != before.dohEnabled && runOnStartup != before.runOnStartup && liveVideoFit != before.liveVideoFit }
            }
            val reopened = openSettings()
            assertEquals(listOf(!before.hideAdult, !before.dohEnabled, !before.runOnStartup), switches.map { reopened.requireViewById<MaterialSwitch>(it).isChecked })
            assertEquals("Video: " + store.load().liveVideoFit, reopened.requireViewById<MaterialButton>(R.id.btnVideoFit).text.toString())
        } finally {
            runBlocking {
                store.dataStore.edit {
                    it[PrefKeys.hideAdultKey] = before.hideAdult
                    it[PrefKeys.dohEnabledKey] = before.dohEnabled
                    it[PrefKeys.runOnStartupKey] = before.runOnStartup
                    it[PrefKeys.liveVideoFitKey] = before.liveVideoFit
                }
            }
        }
    }

    @Test
    fun logoutClearsTheSessionAndOpensLoginOnAFreshTask() {
        runBlocking {
            store.dataStore.edit {
                it[PrefKeys.tokenKey] = "tok-logout"
                if (it[PrefKeys.macAddressKey].isNullOrEmpty()) it[PrefKeys.macAddressKey] = "02:00:00:00:00:01"
                if (it[PrefKeys.serialNumberKey].isNullOrEmpty()) it[PrefKeys.serialNumberKey] = "SERIAL-1"
            }
        }
        val view = openSettings()
        val device = store.load().run { macAddress to serialNumber }
        view.requireViewById<View>(R.id.btnLogout).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { shell.isFinishing }
        val next = shadowOf(shell).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        until { !store.load().isLoggedIn }
        store.load().run {
            assertEquals("", token)
            assertEquals(device, macAddress to serialNumber)
        }
    }

    /** The shell, logged in, showing the Settings section; returns the settings view. */
    private fun openSettings(): View {
        runBlocking { store.dataStore.edit { it[PrefKeys.isLoggedInKey] = true } }
        until { store.load().isLoggedIn }
        shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shell.requireViewById<View>(R.id.dockSettings).performClick()
        idle()
        return shell.supportFragmentManager.findFragmentByTag(Section.SETTINGS.tag)!!.requireView()
    }

    /** Types the PIN into the showing PIN dialog and presses its positive button. */
    private fun answerPinDialog(pin: String) {
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        firstField(dialog.window!!.decorView)!!.setText(pin)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun firstField(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstField(view.getChildAt(it)) }
        else -> null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
