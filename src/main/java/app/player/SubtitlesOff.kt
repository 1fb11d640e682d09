/*
 * The "Off" row of the player's subtitle list: chosen, it clears the text-track choice and disables
 * the text tracks.
 */
package app.player

object SubtitlesOff : TrackAction
