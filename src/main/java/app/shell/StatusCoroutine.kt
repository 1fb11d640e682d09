/*
 * Keeps the shell's status line: the fleet monitor's account message (blocked, expired, signed
 * out, ...) while there is one, otherwise the account and its expiry date from the stored session.
 */
package app.shell

import android.widget.TextView
import app.storage.Snapshot
import com.selvabex.saas.App
import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class StatusCoroutine(
    private val activity: MainActivity,
    private val statusView: TextView,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine((activity.application as App).fleetMonitor.statusMessage, activity.contextHolder.settings) { message, settings ->
            message as String? ?: accountLine(settings as Snapshot)
        }.collect { statusView.text = it }
    }
}

/** "user · Expires 2026-12-31": the account name (its activation code without one) and its expiry. */
fun accountLine(settings: Snapshot): String {
    val account = settings.username.ifBlank { settings.activeCode }
    return if (settings.expireDate.isBlank()) account else "$account · Expires ${settings.expireDate}"
}
