/*
 * The app's settings façade over the preferences DataStore of AppDataStores (file "settings").
 * settings holds the current Snapshot: read from the file when the holder is built, then kept up
 * to date with every change of the store, whoever made it. The readers below take their values
 * from that Snapshot; each save writes one PrefKeys entry; logout clears everything but the
 * device's MAC and serial. dataStore is the DataStore itself, which the settings jobs edit.
 * Java callers combine settings as a flow; Kotlin callers read its value typed through load().
 */
package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ContextHolder(context: Context) {
    val dataStore: DataStore<Preferences> =
        AppDataStores.appDataStore.getValue(context, AppDataStores.`$$delegatedProperties`[0])

    @JvmField
    val settings = MutableStateFlow<Any>(Snapshot(runBlocking { dataStore.data.first() }))

    init {
        CoroutineScope(Dispatchers.IO).launch { dataStore.data.collect(MappingCollector(settings)) }
    }

    /** The current Snapshot. */
    fun load(): Snapshot = settings.value as Snapshot

    fun serverConfig(): ServerConfig = load().run { ServerConfig(host, port, username, password) }

    /** "credentials" for a username and password login (player_api); otherwise an activation-code login. */
    fun authMode(): String = load().activationType

    fun username(): String = load().username

    fun activationCode(): String = load().activeCode

    /** The MAC address the panel knows this device by. */
    fun getDeviceId(): String = load().macAddress

    fun serial(): String = load().serialNumber

    suspend fun savePanelHost(value: String) = save(PrefKeys.panelHostKey, value)

    suspend fun saveXorKey(value: String) = save(PrefKeys.xorKey, value)

    suspend fun saveUserAgent(value: String) = save(PrefKeys.userAgentOverrideKey, value)

    suspend fun saveLiveHost(value: String) = save(PrefKeys.liveHostKey, value)

    suspend fun saveMovieSeriesHost(value: String) = save(PrefKeys.movieSeriesHostKey, value)

    suspend fun saveDohEndpoints(value: String) = save(PrefKeys.dohEndpointsKey, value)

    /** Stores a login the panel accepted: its code and type ("code" or "credentials"), the session and the player_api server. */
    suspend fun saveSession(code: String, type: String, token: String, expire: String, server: ServerConfig, mac: String, serial: String) {
        dataStore.edit {
            it[PrefKeys.activeCodeKey] = code
            it[PrefKeys.activationTypeKey] = type
            it[PrefKeys.tokenKey] = token
            it[PrefKeys.expireKey] = expire
            it[PrefKeys.hostKey] = server.host
            it[PrefKeys.portKey] = server.port
            it[PrefKeys.usernameKey] = server.username
            it[PrefKeys.passwordKey] = server.password
            it[PrefKeys.macAddressKey] = mac
            it[PrefKeys.serialNumberKey] = serial
            it[PrefKeys.isLoggedInKey] = true
        }
    }

    private suspend fun save(key: Preferences.Key<String>, value: String) {
        dataStore.edit { it[key] = value }
    }

    /** Clears every stored value, login and session included, keeping only MAC and serial. */
    @Suppress("UNCHECKED_CAST")
    suspend fun logout() {
        val kept = resolve()
        dataStore.edit(ServerConfigSaver(kept.macAddress, kept.serialNumber, null) as suspend (MutablePreferences) -> Unit)
    }

    /** Reads the stored values afresh from the DataStore. */
    suspend fun resolve(): Snapshot = Snapshot(dataStore.data.first())
}
