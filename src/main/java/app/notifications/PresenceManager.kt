/*
 * Watches this account and device in Firestore (the fleet monitor; SnapshotListener does the
 * reading): the account document accounts/<user> (blocked, expired, forced logout, the host to
 * use), the device document devices/<MAC> (disabled), the host documents hosts/primary and
 * hosts/fallback, and the notifications collection, whose notices for this user go to the inbox.
 * statusMessage holds the signed-in account's last message for the screens (an old account's
 * message is cleared when the next one's listeners attach); applyHost moves the panel to a
 * host pushed from those documents. listener is the notifications listener, set once attached;
 * logout ends every registration of the old account and attaches them again at the next login.
 */
package app.notifications

import android.content.Context
import app.hostconfig.HostConfigFetcher
import app.panel.PanelApi
import app.storage.ContextHolder
import app.storage.Snapshot
import app.throttle.NotificationRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PresenceManager(
    @JvmField val context: Context,
    @JvmField val storage: ContextHolder,
    @JvmField val inbox: NotificationRepository,
    private val hostConfigFetcher: HostConfigFetcher,
    private val panel: PanelApi,
) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val statusMessage = MutableStateFlow<String?>(null)
    @JvmField var listener: ListenerRegistration? = null
    private val registrations = ArrayList<ListenerRegistration>()
    @JvmField var primaryHost = ""
    @JvmField var fallbackHost = ""

    /** The panel account's user name, or its activation code when it has none. */
    fun getUserId(): String = storage.username().ifBlank { storage.activationCode() }

    fun applyHost(host: String) {
        if (host.isBlank() || host == panel.currentHost) return
        scope.launch { hostConfigFetcher.setHostList(host) }
    }

    /** Waits for a signed-in user, then attaches the listeners, once. */
    suspend fun listen() {
        ensureSignedIn(this)
        attach()
    }

    /** Synchronized: App's start and its last start task both call listen, and only one may attach. */
    @Synchronized
    private fun attach() {
        if (listener != null) return
        statusMessage.value = null
        val firestore = FirebaseFirestore.getInstance()
        registrations += firestore.document("accounts/" + getUserId()).addSnapshotListener(SnapshotListener(this, 0))
        registrations += firestore.document("devices/" + storage.getDeviceId()).addSnapshotListener(SnapshotListener(this, 1))
        registrations += firestore.document("hosts/primary").addSnapshotListener(SnapshotListener(this, 2))
        registrations += firestore.document("hosts/fallback").addSnapshotListener(SnapshotListener(this, 3))
        listener = firestore.collection("notifications").addSnapshotListener(SnapshotListener(this, 4)).also { registrations += it }
    }

    /** Clears the stored session, removes the old account's listeners and listens again for the next login. */
    suspend fun logout() {
        storage.logout()
        synchronized(this) {
            registrations.forEach { it.remove() }
            registrations.clear()
            listener = null
        }
        scope.launch { listen() }
    }

    companion object {
        /** Suspends until the stored settings hold a logged-in session. */
        @JvmStatic
        suspend fun ensureSignedIn(manager: PresenceManager) {
            manager.storage.settings.first { (it as Snapshot).isLoggedIn }
        }
    }
}
