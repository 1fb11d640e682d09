/*
 * A VOD list item, told apart from others by its id (EpgDiffCallback kind 4).
 */
package app.vod

data class VodEntry(@JvmField val id: String?)
