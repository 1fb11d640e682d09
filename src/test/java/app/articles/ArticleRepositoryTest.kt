/*
 * Checks ArticleRepository's login against a PanelServer that each test instance starts for
 * itself. The repository is built over a PanelApi pointed at that server, and each test reads back
 * what ContextHolder stored after logging in. The field initialisers and the init block run before
 * every test, so each test gets a fresh server, which @After stops. Both tests first check a
 * failed login's message, then log in successfully and compare the persisted session fields.
 */
package app.articles

import app.auth.ActivationCodeLogin
import app.auth.PasswordLogin
import app.config.DatabaseConfig
import app.hostconfig.HostConfigFetcher
import app.login.AuthException
import app.notifications.ErrorReporter
import app.notifications.PresenceManager
import app.panel.PanelApi
import app.panel.PanelApi2
import app.storage.ContextHolder
import app.throttle.NotificationRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.PanelServer

@RunWith(RobolectricTestRunner::class)
class ArticleRepositoryTest {
    private val server = PanelServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val storage = ContextHolder(app)
    private val panel = PanelApi(OkHttpClient(), storage, ErrorReporter(app, storage), Gson(), Dispatchers.IO)
    private val auth = ArticleRepository(panel, PanelApi2(OkHttpClient(), Dispatchers.IO), storage,
        PresenceManager(app, storage, NotificationRepository(storage), HostConfigFetcher(panel, storage), panel))

    init {
        DatabaseConfig.xorKey = "k3y-Stand1n"
        // The host list holds just this server's panel path, so the repository's panel requests go
        // to it.
        panel.setHosts("", listOf("http://" + server.address() + "/panel"))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun codeLoginSavesTheSessionAndABadCodeFailsWithTheServersMessage() = runBlocking {
        // The bad code yields a failed Result whose exception must be an AuthException carrying
        // the server's message; the cast fails the test if it is any other type.
        assertEquals("Invalid activation code", (auth.login(ActivationCodeLogin("99999999")).exceptionOrNull() as AuthException).message)
        auth.login(ActivationCodeLogin("12345678")).getOrThrow()
        val stored = storage.resolve()
        // The six stored fields are compared as one list of strings, so a mismatch shows every
        // field at once; isLoggedIn is turned into text for that.
        assertEquals(listOf("code", "12345678", "tok-demo", "2030-12-31", "demo", "true"),
            listOf(stored.activationType, stored.activeCode, stored.token, stored.expireDate, stored.username, stored.isLoggedIn.toString()))
        // After a successful login authenticate answers true, and logout then clears the logged-in
        // flag in storage.
        assert(auth.authenticate())
        auth.logout()
        assertEquals(false, storage.resolve().isLoggedIn)
    }

    @Test
    fun passwordLoginUsesTheCredentialsMode() = runBlocking {
        assertEquals("Invalid username or password", auth.login(PasswordLogin("demo", "wrong")).exceptionOrNull()?.message)
        auth.login(PasswordLogin("demo", "demo1234")).getOrThrow()
        assertEquals("credentials" to "demo1234", storage.resolve().run { activationType to password })
    }
}
