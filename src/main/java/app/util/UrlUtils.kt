/*
 * Host string helpers shared by the panel client.
 */
package app.util

object UrlUtils {
    /** A configured host in the form of a host-list entry: trimmed, with a scheme (http if none), no trailing slash. */
    fun normalizeHost(host: String): String {
        val h = host.trim().trimEnd('/')
        return if (h.isEmpty() || "://" in h) h else "http://$h"
    }
}
