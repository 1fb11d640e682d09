/*
 * Routes each player-screen button to an action on LiveTvFragment, chosen by kind from
 * 0 to 10, and any other value hides the overlay. Most cases forward to a fragment method, while
 * the archive, play-pause, info and aspect cases also read and change fragment or view-model state
 * directly.
 */
package app.livetv;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerControlsClickListener implements View.OnClickListener {
  public final int kind;
  public final LiveTvFragment screen;

  public PlayerControlsClickListener(LiveTvFragment fragment, int kind) {
    this.kind = kind;
    this.screen = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        {
          LiveTvFragment liveTvFragment = this.screen;
          LiveChannelEntity liveChannelEntity = liveTvFragment.currentChannel;
          // Runs only for a selected channel whose getTvArchive() is 1. The view model's previous
          // refresh job is passed to b and the listings are reset with the empty list. An
          // EpgListingsRefresher starts only for a positive stream id, while CatchupLoader starts
          // whatever the id.
          if (liveChannelEntity != null && liveChannelEntity.getTvArchive() == 1) {
            EpgViewModel viewModel = liveTvFragment.getViewModel();
            long streamId = liveChannelEntity.getStreamId();
            Job job = viewModel.refreshJob;
            if (job != null) {
              job.cancel(null);
            }
            List emptyList = CollectionsKt.emptyList();
            MutableStateFlow listingsState = viewModel.listingsState;
            listingsState.setValue(emptyList);
            if (streamId > 0L) {
              viewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EpgListingsRefresher(viewModel, streamId, null));
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(liveTvFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CatchupLoader(liveTvFragment, liveChannelEntity, null));
          }
          return;
        }
      case 1:
        {
          LiveTvFragment liveTvFragment2 = this.screen;
          Player player = liveTvFragment2.player;
          if (player != null) {
            // Flips playWhenReady and refreshes the icon; with no player nothing changes.
            player.setPlayWhenReady(!player.getPlayWhenReady());
            liveTvFragment2.updatePlayPauseIcon();
          }
          return;
        }
      case 2:
        this.screen.stepChannel(-1);
        return;
      case 3:
        {
          LiveTvFragment liveTvFragment3 = this.screen;
          View overlay = liveTvFragment3.overlayView;
          // Visibility 0 is View.VISIBLE: a shown overlay is hidden, otherwise the controls are
          // shown.
          if (overlay != null && overlay.getVisibility() == 0) {
            liveTvFragment3.hideOverlay();
          } else {
            liveTvFragment3.showOverlay(false);
          }
          return;
        }
      case 4:
        this.screen.stepChannel(1);
        return;
      case 5:
        this.screen.toggleMute();
        return;
      case 6:
        {
          LiveTvFragment liveTvFragment4 = this.screen;
          View overlay = liveTvFragment4.overlayView;
          // Controls are shown only when the overlay is not already visible, and then focus moves
          // to the channel list.
          if (overlay == null || overlay.getVisibility() != 0) {
            liveTvFragment4.showOverlay(false);
          }
          View channelList = liveTvFragment4.channelsRecycler;
          if (channelList != null) {
            channelList.requestFocus();
          }
          return;
        }
      case 7:
        this.screen.handleBackPress();
        return;
      case 8:
        {
          LiveTvFragment liveTvFragment5 = this.screen;
          int aspectMode = liveTvFragment5.resizeMode;
          // cycles the resize mode 0 -> 4 -> 3 -> 0
          int nextMode;
          // Any mode other than 0 and 4 goes to 0, so a stray stored value rejoins the cycle at
          // Fit.
          if (aspectMode != 0) {
            if (aspectMode != 4) {
              nextMode = 0;
            } else {
              nextMode = 3;
            }
          } else {
            nextMode = 4;
          }
          // The mode is stored before the view is checked, so the cycle advances even without a
          // playerView.
          liveTvFragment5.resizeMode = nextMode;
          PlayerView playerView = liveTvFragment5.playerView;
          if (playerView != null) {
            playerView.setResizeMode(nextMode);
          }
          int newMode = liveTvFragment5.resizeMode;
          // The label for the new mode is shown as a short message: 0 gives "Zoom: Fit", 4 gives
          // "Zoom: Fill", and anything else gives "Zoom: Stretch".
          liveTvFragment5.showEpgMessage(newMode != 0 ? newMode != 4 ? "Zoom: Stretch" : "Zoom: Fill" : "Zoom: Fit");
          return;
        }
      case 9:
        this.screen.setupPlayer();
        // The fresh player goes on with the channel on show.
        if (this.screen.player != null && this.screen.currentStreamUrl.length() > 0) {
          this.screen.player.setMediaItem(androidx.media3.common.MediaItem.fromUri(this.screen.currentStreamUrl));
          this.screen.player.prepare();
        }
        return;
      case 10:
        {
          LiveTvFragment liveTvFragment6 = this.screen;
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(liveTvFragment6.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelsRefresher(liveTvFragment6, null));
          return;
        }
      default:
        this.screen.hideOverlay();
        return;
    }
  }
}
