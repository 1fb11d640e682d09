/*
 * The panel's live packages (the live categories). The panel sends a bare array or an object with
 * a packages array; PackagesDeserializer accepts both.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(PackagesDeserializer::class)
data class PackagesResponse @JvmOverloads constructor(val packages: List<LivePackage> = emptyList())
