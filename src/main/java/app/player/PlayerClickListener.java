/*
 * Handles clicks on the media player screen, with one listener instance per control, told apart by
 * the action code given at construction. Action 0 closes the activity. Action 1 steps the
 * PlayerView resize mode and stores it on the activity. Every other code opens a dialog that lists
 * the player's current audio and subtitle tracks. The dialog rows are MenuChoice objects built in
 * display order. Their labels become the dialog items, and the same list goes to the DialogChoiceListener click
 * listener together with the player, so dialog row i always corresponds to choices.get(i).
 */
package app.player;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.DialogChoiceListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final MediaPlayerActivity activity;

    public PlayerClickListener(MediaPlayerActivity mediaPlayerActivity, int action) {
        this.action = action;
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        // Any action value other than 0 and 1 falls through to the track dialog, so a new action
        // needs its own case above default.
        switch (action) {
            case 0: {
                mediaPlayerActivity.finish();
                return;
            }
            case 1: {
                // Cycle fit -> fill -> zoom -> fit
                int resizeMode = mediaPlayerActivity.resizeMode;
                int nextMode;
                // Traced: mode 0 becomes 3, mode 3 becomes 4, and any other value, including 4,
                // returns to 0. A value outside the cycle therefore resets to 0.
                if (resizeMode != AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                    if (resizeMode != AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                        nextMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                    } else {
                        nextMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                    }
                } else {
                    nextMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                }
                // The new mode is stored on the activity before the view is touched, so the stored
                // mode has already advanced even if the view check below throws.
                mediaPlayerActivity.resizeMode = nextMode;
                PlayerView playerView = mediaPlayerActivity.playerView;
                // playerView is assigned elsewhere on the activity; a click before that throws
                // instead of skipping the resize.
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
                playerView.setResizeMode(nextMode);
                return;
            }
            default: {
                // Without a player the click does nothing and no dialog opens.
                Player player = mediaPlayerActivity.player;
                if (player != null) {
                    Tracks currentTracks = player.getCurrentTracks();
                    // Two passes over the same groups split them by type. Type 1 groups feed the
                    // audio section and type 3 groups feed the subtitle section; groups of any
                    // other type are left out.
                    Iterable<Tracks.Group> groups = currentTracks.getGroups();
                    ArrayList<Tracks.Group> audioGroups = new ArrayList<>();
                    for (Tracks.Group group : groups) {
                        if (group.getType() == C.TRACK_TYPE_AUDIO) {
                            audioGroups.add(group);
                        }
                    }
                    Iterable<Tracks.Group> allGroups = currentTracks.getGroups();
                    ArrayList<Tracks.Group> textGroups = new ArrayList<>();
                    for (Tracks.Group group : allGroups) {
                        if (group.getType() == C.TRACK_TYPE_TEXT) {
                            textGroups.add(group);
                        }
                    }
                    ArrayList<MenuChoice> choices = new ArrayList<>();
                    // The audio header and rows appear only when at least one audio group exists,
                    // whereas the subtitle header and its Off row below are always added.
                    if (!audioGroups.isEmpty()) {
                        choices.add(new MenuChoice("\u2014 AUDIO \u2014", null, false, true, 4));
                        int groupIndex = 0;
                        for (Tracks.Group group : audioGroups) {
                            int groupNumber = groupIndex + 1;
                            // Guards the running group counter against int overflow before it is
                            // used for numbering.
                            if (groupIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int length = group.length;
                            for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                                Format trackFormat = group.getTrackFormat(trackIndex);
                                // Label precedence: the format's label wins, then its language
                                // unless that is "und", then a numbered fallback from the 1-based
                                // group and track positions. For example, the first track of the
                                // second audio group with neither yields "Track 2.1".
                                String label = trackFormat.language;
                                if (label == null || label.equals("und")) {
                                    label = null;
                                }
                                String formatLabel = trackFormat.label;
                                if (formatLabel == null) {
                                    if (label == null) {
                                        label = "Track " + groupNumber + "." + (trackIndex + 1);
                                    }
                                } else {
                                    label = formatLabel;
                                }
                                // Each row carries a TrackSelection for this group and index, and
                                // is marked selected when the group reports that track as
                                // selected; mask 8 keeps header false.
                                choices.add(new MenuChoice(label, new TrackSelection(group, trackIndex), group.isTrackSelected(trackIndex), false, 8));
                            }
                            groupIndex = groupNumber;
                        }
                    }
                    choices.add(new MenuChoice("\u2014 SUBTITLES \u2014", null, false, true, 4));
                    // Whether any subtitle track is currently selected
                    boolean anySubtitleSelected;
                    // Scans each subtitle group's indices from 0 until its length and stops at the
                    // first selected track. Groups of length 0 are skipped, and the flag ends
                    // false when no group has a selected track.
                    selectionCheck: {
                        if (!textGroups.isEmpty()) {
                            groupLoop: for (Tracks.Group group : textGroups) {
                                Iterable range = RangesKt.until(0, group.length);
                                if (range instanceof Collection && ((Collection) range).isEmpty()) {
                                    continue;
                                }
                                Iterator iterator = range.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        continue groupLoop;
                                    }
                                } while (!group.isTrackSelected(((IntIterator) iterator).nextInt()));
                                anySubtitleSelected = true;
                                break selectionCheck;
                            }
                        }
                        anySubtitleSelected = false;
                    }
                    // Off is shown selected exactly when no subtitle track is selected, and its
                    // action is the shared SubtitlesOff instance rather than a TrackSelection.
                    choices.add(new MenuChoice("Off", SubtitlesOff.INSTANCE, !anySubtitleSelected, false, 8));
                    int groupIndex = 0;
                    for (Tracks.Group group : textGroups) {
                        int groupNumber = groupIndex + 1;
                        if (groupIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int length = group.length;
                        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                            Format trackFormat = group.getTrackFormat(trackIndex);
                            String label = trackFormat.language;
                            if (label == null || label.equals("und")) {
                                label = null;
                            }
                            String formatLabel = trackFormat.label;
                            if (formatLabel == null) {
                                if (label == null) {
                                    // Uses the same precedence as the audio rows, with a "Subtitle
                                    // " prefix for the numbered fallback; numbering restarts at 1
                                    // for the first subtitle group.
                                    label = "Subtitle " + groupNumber + "." + (trackIndex + 1);
                                }
                            } else {
                                label = formatLabel;
                            }
                            choices.add(new MenuChoice(label, new TrackSelection(group, trackIndex), group.isTrackSelected(trackIndex), false, 8));
                        }
                        groupIndex = groupNumber;
                    }
                    ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(choices, 10));
                    // Labels are produced in the same order as choices, so dialog positions match
                    // list indices.
                    for (MenuChoice choice : choices) {
                        boolean header = choice.header;
                        String label = choice.label;
                        // Headers are shown unchanged. Other rows are prefixed with a filled
                        // circle marker when selected and a hollow one otherwise.
                        if (!header) {
                            label = (choice.selected ? "\u25cf " : "\u25cb ") + label;
                        }
                        labels.add(label);
                    }
                    String[] items = labels.toArray(new String[0]);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mediaPlayerActivity).setTitle("Audio & Subtitles");
                    CharSequence[] sequences = items;
                    DialogChoiceListener listener = new DialogChoiceListener(2, choices, player);
                    builder.setItems(sequences, listener);
                    // Close gets a null listener; any track change is left to the DialogChoiceListener item
                    // listener.
                    builder.setPositiveButton("Close", null);
                    builder.show();
                }
                return;
            }
        }
    }
}
