/*
 * What a row of the player's audio and subtitle dialog does when chosen: apply one track
 * (TrackSelection) or turn subtitles off (SubtitlesOff). Header rows carry no action.
 */
package app.player;

public interface TrackAction {
}
