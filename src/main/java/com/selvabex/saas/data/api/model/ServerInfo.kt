/*
 * The player_api account that comes with a panel login: host, port and the Xtream username and
 * password.
 */
package com.selvabex.saas.data.api.model

data class ServerInfo(
    val host: String? = null,
    val port: String? = null,
    val username: String? = null,
    val password: String? = null,
)
