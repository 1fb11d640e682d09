/*
 * The account service (auth repository): logs in with an activation code (panel "V6" ACTIVE), with
 * a username and password (V6 ACTIVE in credentials mode, then the player_api account check) or
 * with the stored credentials (the stored mode, or V6 RESTORE by this device). A login the panel
 * accepts stores the session: token, expiry, the player_api server, the activation type ("code" or
 * "credentials") and the logged-in flag. A refusal fails with AuthException and the panel's
 * message; an unreachable panel fails with the I/O error. authenticate logs in again with the
 * stored values (the player, the shell, the panel's Session); logout clears the stored session and
 * detaches the fleet monitor's listeners until the next login.
 */
package app.articles

import app.util.AppHelpers
import app.auth.ActivationCodeLogin
import app.auth.PasswordLogin
import app.auth.StoredLogin
import app.login.AuthException
import app.login.LoginCredentials
import app.notifications.PresenceManager
import app.panel.DeviceIdentity
import app.panel.PanelApi
import app.panel.PanelApi2
import app.storage.ContextHolder
import app.storage.ServerConfig
import com.selvabex.saas.data.api.model.ActivationResponse

class ArticleRepository(
    private val panel: PanelApi,
    private val xtream: PanelApi2,
    private val storage: ContextHolder,
    private val presence: PresenceManager,
) {
    suspend fun login(credentials: LoginCredentials): Result<*> {
        val stored = storage.resolve()
        val identity = AppHelpers.buildDeviceInfo(stored.macAddress.ifEmpty { null }, stored.serialNumber.ifEmpty { null })
        return when (credentials) {
            is ActivationCodeLogin -> activate(panel.login(identity, credentials.code), identity, credentials.code, "code")
            is PasswordLogin -> loginWithPassword(credentials.username, credentials.password, identity)
            is StoredLogin -> credentials.stored.run {
                when {
                    activationType == "credentials" -> loginWithPassword(username, password, identity)
                    activeCode.isNotEmpty() -> activate(panel.login(identity, activeCode), identity, activeCode, "code")
                    else -> activate(panel.restore(identity), identity, "", "code")
                }
            }
            else -> Result.failure<Any>(AuthException("Unknown login"))
        }
    }

    /** Logs in again with the stored values; true when the panel accepted them. */
    suspend fun authenticate(): Boolean = login(StoredLogin(storage.resolve())).isSuccess

    suspend fun logout() = presence.logout()

    private suspend fun loginWithPassword(username: String, password: String, identity: DeviceIdentity): Result<*> {
        val result = activate(panel.loginWithCredentials(username, password, identity), identity, "", "credentials")
        val server = result.getOrNull() as? ServerConfig ?: return result
        // The player_api account must hold too: the catalogue is read from it in this mode.
        val account = xtream.fetchAccountInfo(PanelApi2.normalizeBaseUrl(server.host, server.port), server.username, server.password)
        if (account.isFailure) return account
        if (account.getOrNull()?.userInfo?.auth != 1) {
            logout()
            return Result.failure<Any>(AuthException("Invalid username or password"))
        }
        return result
    }

    /** Stores the session of an accepted login; the result is its player_api server. */
    private suspend fun activate(response: Result<ActivationResponse>, identity: DeviceIdentity, code: String, type: String): Result<*> {
        val answer = response.getOrElse { return Result.failure<Any>(it) }
        if (!answer.status.equals("active", ignoreCase = true)) {
            return Result.failure<Any>(AuthException(answer.message ?: "Activation failed"))
        }
        val info = answer.server
        val server = ServerConfig(info?.host.orEmpty(), info?.port.orEmpty(), info?.username.orEmpty(), info?.password.orEmpty())
        storage.saveSession(code, type, answer.token.orEmpty(), answer.expire.orEmpty(), server, identity.mac, identity.serial)
        return Result.success(server)
    }
}
