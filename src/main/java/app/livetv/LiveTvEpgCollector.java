/*
 * Receives two kinds of values through emit: case 0 takes channel lists and updates the fragment's
 * channels, and the default takes a NowNext pair and fills the now and next lines. equals and
 * hashCode compare the AdaptedFunctionReference functionKey builds from the fragment and a fixed
 * method name and signature for each case. Two collectors for the same fragment and case therefore
 * compare equal.
 */
package app.livetv;

import android.view.View;
import android.widget.TextView;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

import app.livetv.EpgViewModel.NowNext;

public final class LiveTvEpgCollector implements FlowCollector<Object> {
  public final int kind;
  public final LiveTvFragment fragment;

  public LiveTvEpgCollector(LiveTvFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final AdaptedFunctionReference functionKey() {
    switch (this.kind) {
      case 0:
        return new AdaptedFunctionReference(2, this.fragment, LiveTvFragment.class, "onChannelsLoaded", "onChannelsLoaded(Ljava/util/List;)V", 0);
      default:
        return new AdaptedFunctionReference(2, this.fragment, LiveTvFragment.class, "renderEpg", "renderEpg(Lcom/selvabex/saas/ui/live/LiveTvViewModel$EpgWindow;)V", 0);
    }
  }

  @Override
  public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    LiveTvFragment liveTvFragment = this.fragment;
    switch (this.kind) {
      case 0:
        {
          List list = (List) obj;
          // The list is stored and then filtered; an empty list leaves the loading view as it was.
          liveTvFragment.allChannels = list;
          liveTvFragment.filterChannels();
          if (!list.isEmpty()) {
            View view = liveTvFragment.loadingView;
            if (view != null) {
              view.setVisibility(8);
            }
          }
          // start the first channel once, on the first non-empty load
          if (!liveTvFragment.autoPlayed && !list.isEmpty()) {
            // The flag is set before selectChannel and is not cleared here; the channel chosen is
            // whatever CollectionsKt.first returns for the list, passed with no callback.
            liveTvFragment.autoPlayed = true;
            liveTvFragment.selectChannel((LiveChannelEntity) CollectionsKt.first(list), null);
          }
          kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          return unit;
        }
      default:
        {
          NowNext epgWindow = (NowNext) obj;
          liveTvFragment.getViewModel();
          String nowTitle = EpgViewModel.decodeTitle(epgWindow.now);
          // A title for which StringsKt.isBlank returns true becomes null, which hides its line.
          if (StringsKt.isBlank(nowTitle)) {
            nowTitle = null;
          }
          liveTvFragment.getViewModel();
          XtreamEpgEntryDto nextEntry = epgWindow.next;
          String nextTitle = EpgViewModel.decodeTitle(nextEntry);
          if (StringsKt.isBlank(nextTitle)) {
            nextTitle = null;
          }
          TextView textView = liveTvFragment.nowText;
          if (textView != null) {
            textView.setVisibility(nowTitle != null ? 0 : 8);
            // The text is built from the "NOW: " label, the title and
            // formatEpgTime of the entry; with no title the view is GONE and its text is null.
            textView.setText(nowTitle != null ? "NOW: " + nowTitle + liveTvFragment.formatEpgTime(epgWindow.now) : null);
          }
          TextView textView2 = liveTvFragment.nextText;
          if (textView2 != null) {
            textView2.setVisibility(nextTitle != null ? 0 : 8);
            textView2.setText(nextTitle != null ? "NEXT: " + nextTitle + liveTvFragment.formatEpgTime(nextEntry) : null);
          }
          kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          return unit;
        }
    }
  }

  @Override
  public final boolean equals(Object obj) {
    switch (this.kind) {
      case 0:
        // Two collectors are equal when their functionKey results are equal; other FlowCollector types
        // never are.
        return obj instanceof FlowCollector && obj instanceof LiveTvEpgCollector ? functionKey().equals(((LiveTvEpgCollector) obj).functionKey()) : false;
      default:
        return obj instanceof FlowCollector && obj instanceof LiveTvEpgCollector ? functionKey().equals(((LiveTvEpgCollector) obj).functionKey()) : false;
    }
  }

  @Override
  public final int hashCode() {
    switch (this.kind) {
      case 0:
        return functionKey().hashCode();
      default:
        return functionKey().hashCode();
    }
  }
}
