/*
 * Reacts to player events for MediaPlayerActivity and writes playback state back into the
 * activity's fields. Item transitions sync the current URL, title and id from the parallel
 * playlist lists. State changes apply a one-time start seek and schedule or cancel hideRunnable.
 * Errors retry stream resolution with growing delays before reporting the failure and showing an
 * error. retryCount serves as the retry counter: it rises on each retry and resets to 0 whenever
 * a move to another item or a ready state shows playback has recovered.
 */
package app.player;

import app.notifications.ErrorReporter;
import app.panel.PanelApi;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.player.MediaPlayerActivity;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlayerEventListener implements Player.Listener {
    public final MediaPlayerActivity activity;

    public PlayerEventListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        // With an empty playlist nothing is synced.
        if (!mediaPlayerActivity.playlistUrls.isEmpty()) {
            Player player = mediaPlayerActivity.player;
            if (player != null) {
                int currentMediaItemIndex = player.getCurrentMediaItemIndex();
                // getOrNull yields null for an index outside the list, so a shorter list leaves
                // resolvedUrl and the title unchanged, while entityId below is overwritten with
                // null.
                String url = (String) CollectionsKt.getOrNull(mediaPlayerActivity.playlistUrls, currentMediaItemIndex);
                if (url != null) {
                    mediaPlayerActivity.resolvedUrl = url;
                }
                String title = (String) CollectionsKt.getOrNull(mediaPlayerActivity.playlistTitles, currentMediaItemIndex);
                if (title != null) {
                    ((TextView) mediaPlayerActivity.findViewById(R.id.playerTitle)).setText(title);
                }
                mediaPlayerActivity.entityId = (String) CollectionsKt.getOrNull(mediaPlayerActivity.playlistIds, currentMediaItemIndex);
                // Marking the start as done stops onPlaybackStateChanged from seeking a later item
                // to resumeMs.
                mediaPlayerActivity.hasStarted = true;
                // A retry replacing the failed item is a playlist change and keeps the retry count.
                if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                    mediaPlayerActivity.retryCount = 0;
                }
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        // Only a ready state that comes before the start seek applies resumeMs. A position
        // of 1000 ms or less is not sought and leaves hasStarted false, so this check repeats on
        // later ready states.
        if (state == Player.STATE_READY && !mediaPlayerActivity.hasStarted) {
            long startPosition = mediaPlayerActivity.resumeMs;
            if (startPosition > 1000) {
                Player player = mediaPlayerActivity.player;
                if (player != null) {
                    player.seekTo(startPosition);
                }
                mediaPlayerActivity.hasStarted = true;
            }
        }
        // States 1 and 4 fall through to cancel hideRunnable. State 3 clears retries, hides the
        // error view and restarts hideRunnable with a 5000 ms delay. Any other state changes
        // nothing.
        if (state != Player.STATE_IDLE) {
            if (state == Player.STATE_READY) {
                mediaPlayerActivity.retryCount = 0;
                mediaPlayerActivity.findViewById(R.id.playerError).setVisibility(View.GONE);
                mediaPlayerActivity.handler.removeCallbacks(mediaPlayerActivity.hideRunnable);
                mediaPlayerActivity.handler.postDelayed(mediaPlayerActivity.hideRunnable, 5000);
                return;
            } else if (state != Player.STATE_ENDED) {
                return;
            }
        }
        mediaPlayerActivity.handler.removeCallbacks(mediaPlayerActivity.hideRunnable);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        mediaPlayerActivity.getClass();
        int errorCode = error.errorCode;
        // Retry with growing delay unless the stream is unsupported or cannot be decoded
        if (errorCode != 3003 && errorCode != 3004 && (4001 > errorCode || errorCode >= 4006)) {
            int retries = mediaPlayerActivity.retryCount;
            if (retries < 3) {
                mediaPlayerActivity.retryCount = retries + 1;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mediaPlayerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StreamUrlResolver(mediaPlayerActivity, 2000L << retries, null));
                return;
            }
        }
        // Only a retriable error whose retries are used up is reported for the current host; the
        // excluded codes skip reporting and go straight to the error view.
        if (errorCode != 3003 && errorCode != 3004 && (4001 > errorCode || errorCode >= 4006)) {
            ErrorReporter reporter = mediaPlayerActivity.hostReporter;
            if (reporter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hostReporter");
                throw null;
            }
            PanelApi panel = mediaPlayerActivity.panel;
            if (panel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("panel");
                throw null;
            }
            reporter.report(panel.currentHostName(), "vod_stream");
        }
        // The error view stays visible until a later ready state hides it, and the player is
        // stopped after a final failure.
        TextView errorView = mediaPlayerActivity.findViewById(R.id.playerError);
        errorView.setText(mediaPlayerActivity.getString(R.string.playback_error));
        errorView.setVisibility(View.VISIBLE);
        Player player = mediaPlayerActivity.player;
        if (player != null) {
            player.stop();
        }
    }
}
