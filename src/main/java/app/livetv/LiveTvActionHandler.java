/*
 * Serves as one callback for several live TV events, with kind picking both the action
 * and the argument's type: a String for cases 0, 1, 2, 5 and the default, and a LiveChannelEntity
 * for cases 3 and 4. Every case returns kotlin.Unit.INSTANCE.
 */
package app.livetv;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import app.watchhistory.FavoritesRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LiveTvActionHandler implements Function1<Object, Object> {
  public final int kind;
  public final LiveTvFragment fragment;

  public LiveTvActionHandler(LiveTvFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        {
          String id = (String) obj;
          EpgViewModel viewModel = this.fragment.getViewModel();
          // A null string clears the selected category; otherwise the id is whatever toLongOrNull
          // gives for the string.
          Long categoryId = id != null ? StringsKt.toLongOrNull(id) : null;
          viewModel.selectedCategoryId.setValue(categoryId);
          return kotlin.Unit.INSTANCE;
        }
      case 1:
        {
          String id = (String) obj;
          FavoritesRepository favoritesRepository = this.fragment.getViewModel().favorites;
          // Toggles the id as a "live_category" favorite in the repository's live-category favourites.
          favoritesRepository.toggle(favoritesRepository.favoriteIds, id, "live_category");
          return kotlin.Unit.INSTANCE;
        }
      case 2:
        {
          String catId = (String) obj;
          LiveTvFragment liveTvFragment = this.fragment;
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(liveTvFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoryLockToggler(liveTvFragment, catId, null));
          return kotlin.Unit.INSTANCE;
        }
      case 3:
        {
          LiveChannelEntity liveChannelEntity = (LiveChannelEntity) obj;
          LiveTvFragment liveTvFragment2 = this.fragment;
          // The LiveTvCallback built with value 2 runs hideOverlay, and it is the callback handed
          // to selectChannel.
          liveTvFragment2.selectChannel(liveChannelEntity, new LiveTvCallback(liveTvFragment2, 2));
          return kotlin.Unit.INSTANCE;
        }
      case 4:
        {
          LiveChannelEntity liveChannelEntity2 = (LiveChannelEntity) obj;
          LiveTvFragment liveTvFragment3 = this.fragment;
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(liveTvFragment3.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelLockToggler(liveTvFragment3, liveChannelEntity2, null));
          return kotlin.Unit.INSTANCE;
        }
      case 5:
        {
          String query = (String) obj;
          LiveTvFragment liveTvFragment4 = this.fragment;
          liveTvFragment4.categorySearchQuery = query;
          liveTvFragment4.filterCategories();
          return kotlin.Unit.INSTANCE;
        }
      default:
        {
          String query = (String) obj;
          LiveTvFragment liveTvFragment5 = this.fragment;
          // The local filter runs for every query, including an empty one; the query is recorded in
          // the search history only when it has at least one character.
          liveTvFragment5.channelSearchQuery = query;
          liveTvFragment5.filterChannels();
          if (query.length() > 0) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(liveTvFragment5.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchHistoryRecorder(liveTvFragment5, query, null));
          }
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}
