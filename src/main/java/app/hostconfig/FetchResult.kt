/*
 * The outcome of one Remote Config fetch: whether it succeeded and whether the login host list changed.
 */
package app.hostconfig

data class FetchResult(val fetched: Boolean, val hostsUpdated: Boolean)
