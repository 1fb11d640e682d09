/*
 * The panel's answer to an activation-code, credentials or restore login. status "active" means
 * the login holds; otherwise message says why not. token goes with every later panel request,
 * expire is the end of the subscription, osd is a notice (text or an object, see OsdDeserializer)
 * and server the player_api account (see ServerInfoDeserializer).
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.JsonAdapter

data class ActivationResponse(
    val status: String? = null,
    val message: String? = null,
    val token: String? = null,
    val expire: String? = null,
    @JsonAdapter(OsdDeserializer::class) val osd: String? = null,
    @JsonAdapter(ServerInfoDeserializer::class) val server: ServerInfo? = null,
)
