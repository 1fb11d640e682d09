/*
 * One class serving two unrelated callbacks, with the meaning of first and second depending on the
 * caller. As a CriticalSection, execute takes first as an Uploader and second as an
 * TransportContext, and asks the work scheduler to run the next attempt. As a ListenerSet.Event,
 * invoke dispatches to a listener: kind 1 passes an old and a new position plus index, and any
 * other kind passes an event time, a media item and index.
 */
package app.scheduler;

import sync.CriticalSection;

import transport.TransportContext;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlayerEvent implements CriticalSection, ListenerSet.Event {
    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * Callers must match the types of first and second to the path that will run, because both
     * paths cast them without checks.
     */
    public PlayerEvent(Object first, int index, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    public PlayerEvent(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int index) {
        this.kind = 1;
        this.index = index;
        this.first = oldPosition;
        this.second = newPosition;
    }

    @Override // sync.CriticalSection
    public Object execute() {
        // The scheduled attempt is one past index, so index 2 schedules attempt 3.
        int attempt = this.index + 1;
        ((Uploader) this.first).workScheduler.schedule((TransportContext) this.second, attempt, false);
        return null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object target) {
        switch (this.kind) {
            case 1:
                ((Player.Listener) target).onPositionDiscontinuity((Player.PositionInfo) this.first, (Player.PositionInfo) this.second, this.index);
                return;
            default:
                // Any kind other than 1, including values from the general constructor, expects
                // first to be an EventTime and second to be a MediaItem.
                ((AnalyticsListener) target).onMediaItemTransition((AnalyticsListener.EventTime) this.first, (MediaItem) this.second, this.index);
                return;
        }
    }
}
