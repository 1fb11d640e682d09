/*
 * One live package (a live category) of the panel.
 */
package com.selvabex.saas.data.api.model

data class LivePackage(val id: String = "", val name: String? = null)
