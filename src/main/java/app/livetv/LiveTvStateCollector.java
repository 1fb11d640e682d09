/*
 * Receives values through emit for several live TV streams, with kind deciding what each
 * value is and how the fragment changes. Case 0 stores the channel source, case 1 stores
 * categories and re-filters them, case 2 marks the selected category, and case 3 re-filters on any
 * set change. The default hands a rebuilt stream URL for the selected channel to the player.
 */
package app.livetv;

import android.net.Uri;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.FlowCollector;

import app.movies.detail.TrackListAdapter;

public final class LiveTvStateCollector implements FlowCollector<Object> {
  public final int kind;
  public final LiveTvFragment fragment;

  public LiveTvStateCollector(LiveTvFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
    switch (this.kind) {
      case 0:
        {
          List list = (List) obj;
          this.fragment.channelSource = list;
          return kotlin.Unit.INSTANCE;
        }
      case 1:
        {
          List list = (List) obj;
          LiveTvFragment liveTvFragment = this.fragment;
          liveTvFragment.allCategories = list;
          liveTvFragment.filterCategories();
          // The progress and loading views are hidden only once a non-empty category list arrives.
          if (!list.isEmpty()) {
            View view = liveTvFragment.loadingProgress;
            if (view != null) {
              view.setVisibility(8);
            }
            View view2 = liveTvFragment.loadingView;
            if (view2 != null) {
              view2.setVisibility(8);
            }
          }
          return kotlin.Unit.INSTANCE;
        }
      case 2:
        {
          Long selectedId = (Long) obj;
          RecyclerView recyclerView = this.fragment.categoriesRecycler;
          RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
          // Only a TrackListAdapter on the category list is updated; the id is passed as its
          // decimal string, or as null when the value is null.
          TrackListAdapter trackListAdapter = adapter instanceof TrackListAdapter ? (TrackListAdapter) adapter : null;
          if (trackListAdapter != null) {
            trackListAdapter.setSelectedId(selectedId != null ? selectedId.toString() : null);
          }
          return kotlin.Unit.INSTANCE;
        }
      case 3:
        {
          Set set = (Set) obj;
          // The set's contents are not read; its arrival alone triggers the re-filter.
          this.fragment.filterCategories();
          return kotlin.Unit.INSTANCE;
        }
      default:
        {
          // The emitted value is ignored; the URL is rebuilt from currentChannel at this moment.
          kotlin.Unit value = (kotlin.Unit) obj;
          LiveTvFragment liveTvFragment2 = this.fragment;
          LiveChannelEntity liveChannelEntity = liveTvFragment2.currentChannel;
          kotlin.Unit unit = kotlin.Unit.INSTANCE;
          if (liveChannelEntity != null) {
            String streamUrl = liveTvFragment2.buildStreamUrl(liveChannelEntity.getStreamId());
            // only reload the player when the stream URL actually changed
            if (streamUrl != null && !streamUrl.equals(liveTvFragment2.currentStreamUrl)) {
              liveTvFragment2.currentStreamUrl = streamUrl;
              // A new URL starts with zero reconnect attempts and a hidden error text.
              liveTvFragment2.retryCount = 0;
              View view3 = liveTvFragment2.errorText;
              if (view3 != null) {
                view3.setVisibility(8);
              }
              Player player = liveTvFragment2.player;
              if (player != null) {
                // setMediaItem is followed by prepare so the player loads the new source.
                // currentStreamUrl is already updated at this point, so if player is null here, a
                // later emission with the same URL does not load it.
                player.setMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)));
              }
              Player player2 = liveTvFragment2.player;
              if (player2 != null) {
                player2.prepare();
              }
            }
          }
          return unit;
        }
    }
  }
}
