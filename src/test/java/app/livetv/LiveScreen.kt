/*
 * Drives the Live TV screen in tests as a user would: logs in with the stand-in's player_api
 * account, opens Live from the shell's dock, runs the main looper (its clock along) and the app's
 * background work until a condition holds, finds rows by their text and presses remote keys.
 */
package app.livetv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import app.config.DatabaseConfig
import app.storage.PrefKeys
import app.storage.Snapshot
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.shell.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.PanelServer
import java.time.Duration

object LiveScreen {
    /**
     * Runs the main looper, its clock along, and the app's background work until the condition holds (at most 10 s);
     * tells whether it held before the last idle, which may change it again (a live player buffering anew).
     */
    fun until(millis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        val held = condition()
        shadowOf(Looper.getMainLooper()).idle()
        return held
    }

    fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.first { it.isClickable }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun row(live: LiveTvFragment, text: String): View {
        until { find(live.requireView(), text) != null }
        return find(live.requireView(), text)!!
    }

    fun key(live: LiveTvFragment, code: Int) {
        live.requireActivity().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        live.requireActivity().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    /** Types the PIN into the showing PIN dialog and confirms it. */
    fun pin(value: String) {
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun field(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        field(dialog.window!!.decorView)!!.setText(value)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { !dialog.isShowing }
    }

    /** Logs in with the stand-in's player_api account and opens Live TV, its first category (News) listed. */
    fun open(server: PanelServer): LiveTvFragment {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking {
            app.storage.dataStore.edit {
                it[PrefKeys.isLoggedInKey] = true; it[PrefKeys.activationTypeKey] = "credentials"; it[PrefKeys.hostKey] = "127.0.0.1"
                it[PrefKeys.portKey] = server.port().toString(); it[PrefKeys.usernameKey] = "demo"; it[PrefKeys.passwordKey] = "demo1234"
            }
            withTimeout(5_000) { app.storage.settings.first { (it as Snapshot).port == server.port().toString() } }
        }
        // The App's own host bootstrap first, as in MoviesTest: it may have read an earlier test's panel, whose answer
        // to the shell's re-login would store that panel's port.
        until { app.hostConfigFetcher.hostsUpdated }
        app.panel.setHosts("", listOf("http://" + server.address() + "/panel"))
        DatabaseConfig.liveHost = server.address()
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shell.findViewById<View>(R.id.dockLive)!!.performClick()
        until { shell.supportFragmentManager.findFragmentByTag("f_live")?.view != null }
        val live = shell.supportFragmentManager.findFragmentByTag("f_live") as LiveTvFragment
        until { find(live.requireView(), "Sports") != null && live.allChannels.isNotEmpty() }
        return live
    }
}
