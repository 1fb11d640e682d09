package app.panel

import android.util.Log
import app.config.DatabaseConfig as PanelConfig
import app.util.UrlUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

suspend fun <T> hostFailoverRequest(payload: String, client: PanelApi, action: PanelAction, retry: Boolean = false, check: (String) -> T): Result<T> {
    // Nothing goes to the panel before the start's host bootstrap has applied the XOR key.
    PanelConfig.bootstrapped.await()
    // XOR the payload with the configured key, then percent-encode it as a form value
    val plainBytes = payload.toByteArray(Charsets.UTF_8)
    val keyBytes = PanelConfig.xorKey.toByteArray(Charsets.UTF_8)
    require(keyBytes.isNotEmpty()) { "XOR key must not be empty" }
    val encrypted = ByteArray(plainBytes.size) { i ->
        (plainBytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
    }
    val encoded = StringBuilder(encrypted.size * 3)
    for (b in encrypted) {
        val c = b.toInt() and 0xff
        if (c in 'A'.code..'Z'.code || c in 'a'.code..'z'.code || c in '0'.code..'9'.code ||
            c == '-'.code || c == '_'.code || c == '.'.code || c == '~'.code
        ) {
            encoded.append(c.toChar())
        } else {
            encoded.append('%')
            encoded.append(PanelApi.HEX_DIGITS[c ushr 4 and 0xf])
            encoded.append(PanelApi.HEX_DIGITS[c and 0xf])
        }
    }
    val body = "json=$encoded".toRequestBody("application/x-www-form-urlencoded".toMediaType())
    var lastError: IOException = IOException("All panel hosts failed")
    if (action != PanelAction.LOGIN) {
        val preferred = when (action) {
            PanelAction.LOGIN -> ""
            PanelAction.LIVE -> PanelConfig.liveHost
            PanelAction.MOVIE_SERIES -> PanelConfig.movieSeriesHost
        }.trim()
        // A configured host for this action is tried before the shared host list
        val targetHosts = if (preferred.isEmpty()) {
            client.hosts
        } else {
            val normalized = UrlUtils.normalizeHost(preferred)
            if (normalized.isEmpty()) client.hosts else (listOf(normalized) + client.hosts).distinct()
        }
        for (host in targetHosts) {
            client.postEncoded(host, body, check)?.let { return it }
            lastError = IOException("host failed: ${client.hostOf(host)}")
        }
        return Result.failure(lastError)
    }
    repeat(client.hosts.size) {
        val host = client.currentHost
        client.postEncoded(host, body, check)?.let { return it }
        lastError = IOException("host failed: ${client.hostOf(host)}")
        // The next host, coming round to the first after the last, so each host is tried once.
        if (client.hosts.size > 1) {
            client.index = (client.index + 1) % client.hosts.size
            Log.w("PanelApi", "host failover → [${"${client.index}"}/${"${client.hosts.size - 1}"}] ${client.currentHost}")
            client.hostChanges.tryEmit(Unit)
            client.currentHostChanges.tryEmit(Unit)
        }
    }
    if (retry) return Result.failure(lastError)
    // After all login hosts failed, retry once if the recovery callback succeeds
    val recover = client.callback ?: return Result.failure(lastError)
    if (!recover()) return Result.failure(lastError)
    return hostFailoverRequest(payload, client, action, true, check)
}
