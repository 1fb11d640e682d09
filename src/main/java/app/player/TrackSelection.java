/*
 * Value object naming one track inside a Tracks.Group, used as the action of a dialog row.
 * Equality needs an equal group and the same index, and hashCode combines them as the group hash
 * times 31 plus the index, consistent with equals.
 */
package app.player;

import androidx.media3.common.Tracks;

import kotlin.jvm.internal.Intrinsics;

public final class TrackSelection implements TrackAction {
    public final Tracks.Group group;
    public final int trackIndex;

    public TrackSelection(Tracks.Group group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackSelection)) {
            return false;
        }
        TrackSelection trackSelection = (TrackSelection) obj;
        if (!Intrinsics.areEqual(this.group, trackSelection.group) || this.trackIndex != trackSelection.trackIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.trackIndex) + (this.group.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ApplyTrack(group=" + this.group + ", trackIndex=" + this.trackIndex + ")";
    }
}
