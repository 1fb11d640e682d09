/*
 * Tests the panel clients against a PanelServer started for each test. HostConfigFetcher applies
 * remote config, and PanelApi logs in with host failover and a retry callback. PanelApi2 fetches
 * VOD lists and info, and DohResolver answers lookups with DnsCache behind it. DatabaseConfig and
 * DnsCache are process-wide objects, so each test sets the values it relies on itself. The fixed
 * DeviceIdentity goes to every login and category call.
 */
package app.panel

import app.config.DatabaseConfig
import app.dns.DnsCache
import app.dns.DohResolver
import app.hostconfig.HostConfigFetcher
import app.notifications.ErrorReporter
import app.storage.ContextHolder
import app.storage.PrefKeys
import app.storage.Snapshot
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.PanelServer
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PanelClientsTest {
    private val server = PanelServer.start()
    private val base = "http://" + server.address()
    private val storage = ContextHolder(RuntimeEnvironment.getApplication())
    private val panel = PanelApi(OkHttpClient(), storage, ErrorReporter(RuntimeEnvironment.getApplication(), storage), Gson(), Dispatchers.IO)
    private val device = DeviceIdentity("02:00:00:00:00:01", "02:00:00:00:00:01", "Robolectric TV", "Android 15 (SDK 35)")

    @After
    fun stop() = server.stop()

    @Test
    fun forceFetchAppliesRemoteConfigThenV6LoginAndCategories() = runBlocking {
        // forceFetch returns true on success and sets everything checked below, including the
        // panel host in both PanelApi and storage.
        assertTrue(HostConfigFetcher(panel, storage).forceFetch())
        assertEquals("k3y-Stand1n", DatabaseConfig.xorKey)
        assertEquals("SampleTV/1.0 (stand-in)", DatabaseConfig.userAgent)
        assertEquals("$base/panel", panel.currentHost)
        assertEquals("$base/panel", storage.resolve().panelHost)

        val login = panel.login(device, "12345678").getOrThrow()
        assertEquals("tok-demo" to "demo", login.token to login.server?.username)
        // A wrong code still gives a successful result, one that carries an error message rather
        // than a failure.
        assertEquals("Invalid activation code", panel.login(device, "99999999").getOrThrow().message)

        // Stores the returned token and waits until the settings flow carries it before the
        // category request.
        storage.dataStore.edit { it[PrefKeys.tokenKey] = login.token!! }
        withTimeout(5_000) { storage.settings.first { (it as Snapshot).token == "tok-demo" } }
        assertEquals(listOf("Action", "Comedy"), panel.loadMoviesCategories(device).getOrThrow().map { it.name })
    }

    @Test
    fun loginFailsOverToTheNextHostAndRetriesOnceAfterTheCallback() = runBlocking {
        DatabaseConfig.xorKey = "k3y-Stand1n"
        // Binds a free loopback port and closes it at once through use, so the URL points at a
        // port that refuses connections.
        val dead = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "http://127.0.0.1:${it.localPort}/panel" }
        panel.setHosts("", listOf(dead, "$base/panel"))
        // UNDISPATCHED starts collecting before login runs, so the host-change emission is not
        // missed.
        val moved = async(start = CoroutineStart.UNDISPATCHED) { panel.onCurrentHostChanged.first() }
        assertEquals("active", panel.login(device, "12345678").getOrThrow().status)
        assertEquals("$base/panel", panel.currentHost)
        // The failover to the second host must have emitted onCurrentHostChanged within one
        // second.
        withTimeout(1_000) { moved.await() }

        panel.setHosts("", listOf(dead))
        // With only the dead host, the first attempt fails; the callback swaps in the working host
        // and returns true, and login then retries once.
        panel.callback = { panel.setHosts("", listOf("$base/panel")); true }
        assertEquals("active", panel.login(device, "12345678").getOrThrow().status)

        // A login that starts on the last host, after an earlier failover, comes round to the first.
        panel.callback = null
        panel.setHosts("", listOf("$base/panel", dead))
        // The login starts at the second entry, the dead host, and must wrap round to the working
        // first host.
        panel.index = 1
        assertEquals("active", panel.login(device, "12345678").getOrThrow().status)
    }

    @Test
    fun playerApiVodListAndInfo() = runBlocking {
        val xtream = PanelApi2(OkHttpClient(), Dispatchers.IO)
        // Lists the VOD streams of category "10"; the info for the first stream must have the same
        // name.
        val vod = xtream.fetchVodStreams(base, "demo", "demo1234", "10").getOrThrow()
        val info = xtream.fetchVodInfo(base, "demo", "demo1234", vod[0].streamId.toString()).getOrThrow()
        assertEquals(vod[0].name, info.movieData?.name)
    }

    @Test
    fun dohResolverAnswersFromTheStandInThenFromItsCache() {
        // The cache is emptied so the first lookup has to go to the server.
        DnsCache.cache.clear()
        // The endpoints go in as a JSON array of URLs here and as a single plain URL below.
        DatabaseConfig.applyDohEndpoints("[\"$base/dns-query\"]")
        val resolver = DohResolver(OkHttpClient())
        assertEquals("127.0.0.1", (resolver.lookup("panel.test")[0] as InetAddress).hostAddress)
        // Nothing listens on port 1, so this second answer can only come from the cache filled by
        // the first lookup.
        DatabaseConfig.applyDohEndpoints("http://127.0.0.1:1/dns-query")
        assertEquals("127.0.0.1", (resolver.lookup("panel.test")[0] as InetAddress).hostAddress)
    }
}
