/*
 * The Settings section: the account and its expiry, the parental lock (its switch asks for a new
 * PIN or the current one through app.movies.detail.ClickHandler), the hide-adult, secure-DNS and
 * run-on-startup switches and the live video fit, each saved through its job in this package, and
 * the buttons that refresh the config (RefreshButtonJob), open the system's network settings and
 * log out after a confirm (LogoutJob, back to the login screen). auth, hostBootstrap and the
 * settings store are the application's.
 */
package settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.account.LogoutOwner
import app.hostconfig.HostConfigFetcher
import app.livetv.ClickHandler
import app.livetv.DialogClickListener
import app.storage.ContextHolder
import app.storage.Snapshot
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch
import com.selvabex.saas.App
import com.selvabex.saas.R
import kotlinx.coroutines.launch

class SettingsFragment : LogoutOwner() {
    lateinit var hostBootstrap: HostConfigFetcher
    private lateinit var store: ContextHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = context.applicationContext as App
        auth = app.articleRepository
        hostBootstrap = app.hostConfigFetcher
        store = app.getStorage()
    }

    /** The settings store: its settings field holds the current Snapshot. */
    fun contextHolder(): ContextHolder = store

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val snapshot = store.load()
        val lock = view.requireViewById<MaterialSwitch>(R.id.switchParentalLock)
        val lockStatus = view.requireViewById<TextView>(R.id.parentalLockStatus)
        lock.isChecked = snapshot.parentalPin.isNotEmpty()
        updateSwitchStatus(this, lock, lockStatus)
        lock.setOnClickListener(app.movies.detail.ClickHandler(lock, this, lockStatus, 1))
        bindSwitch(view, R.id.switchHideAdult, snapshot.hideAdult) { SettingsResetJob(this, it).execute() }
        bindSwitch(view, R.id.switchDoh, snapshot.dohEnabled) { SettingsSyncJob(this, it).execute() }
        bindSwitch(view, R.id.switchRunOnStartup, snapshot.runOnStartup) { SettingsExportJob(this, it).execute() }
        val fit = view.requireViewById<MaterialButton>(R.id.btnVideoFit)
        var current = snapshot.liveVideoFit
        fit.text = "Video: $current"
        fit.setOnClickListener {
            // The live player's resize modes in the order its zoom button cycles them.
            val next = FITS[(FITS.indexOf(current) + 1) % FITS.size]
            current = next
            fit.text = "Video: $next"
            viewLifecycleOwner.lifecycleScope.launch { SettingSaveJob(this@SettingsFragment, next).execute() }
        }
        val refresh = view.requireViewById<MaterialButton>(R.id.btnRefreshSettings)
        refresh.setOnClickListener(ClickHandler(7, refresh, this))
        view.requireViewById<View>(R.id.btnNetworkSettings).setOnClickListener(
            ClickHandler(6, listOf(Intent(Settings.ACTION_WIFI_SETTINGS), Intent(Settings.ACTION_SETTINGS)), this),
        )
        view.requireViewById<View>(R.id.btnLogout).setOnClickListener {
            MaterialAlertDialogBuilder(requireContext()).setTitle("Log out?")
                .setPositiveButton("Log out", DialogClickListener(this, 3))
                .setNegativeButton("Cancel", null).show()
        }
        val account = view.requireViewById<TextView>(R.id.settingsAccount)
        val expiry = view.requireViewById<TextView>(R.id.settingsExpiry)
        viewLifecycleOwner.lifecycleScope.launch {
            store.settings.collect {
                val settings = it as Snapshot
                account.text = settings.username.ifBlank { settings.activeCode }
                expiry.text = if (settings.expireDate.isBlank()) "" else "Expires " + settings.expireDate
            }
        }
    }

    private fun bindSwitch(view: View, id: Int, on: Boolean, save: suspend (Boolean) -> Unit) {
        val switchView = view.requireViewById<MaterialSwitch>(id)
        switchView.isChecked = on
        switchView.setOnCheckedChangeListener { _, checked -> viewLifecycleOwner.lifecycleScope.launch { save(checked) } }
    }

    companion object {
        private val FITS = listOf("fit", "cover", "fill")

        /** Shows whether the parental lock is on, after the switch. */
        @JvmStatic
        fun updateSwitchStatus(fragment: SettingsFragment, switchView: MaterialSwitch, statusView: TextView) {
            statusView.text = if (switchView.isChecked) "On: locked content asks for the PIN" else "Off"
        }
    }
}
