package app.series;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.movies.detail.TrackListAdapter;
import com.selvabex.saas.ui.widgets.EmptyStateView;
import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SeriesContentLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final CategorySeriesFragment fragment;
   public final TrackListAdapter adapter;
   public final SidebarPanelHeader header;
   public final RecyclerView seasonList;
   public final ContentAdapter viewModel;
   public final ProgressBar progressBar;
   public final EmptyStateView emptyState;
   public final RecyclerView episodeList;

   public SeriesContentLauncher(CategorySeriesFragment fragment, TrackListAdapter adapter, SidebarPanelHeader header, RecyclerView seasonList, ContentAdapter viewModel, ProgressBar progressBar, EmptyStateView emptyState, RecyclerView episodeList, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.adapter = adapter;
      this.header = header;
      this.seasonList = seasonList;
      this.viewModel = viewModel;
      this.progressBar = progressBar;
      this.emptyState = emptyState;
      this.episodeList = episodeList;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      EmptyStateView emptyState = this.emptyState;
      RecyclerView episodeList = this.episodeList;
      SeriesContentLauncher launcher = new SeriesContentLauncher(this.fragment, this.adapter, this.header, this.seasonList, this.viewModel, this.progressBar, emptyState, episodeList, completion);
      launcher.scope = value;
      return launcher;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SeriesContentLauncher launcher = (SeriesContentLauncher) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      launcher.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
      RecyclerView seasonList = this.seasonList;
      TrackListAdapter adapter = this.adapter;
      SidebarPanelHeader header = this.header;
      CategorySeriesFragment fragment = this.fragment;
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SidebarHeaderCollector(fragment, adapter, header, seasonList, null));
      RecyclerView episodeList = this.episodeList;
      ContentAdapter viewModel = this.viewModel;
      ProgressBar progressBar = this.progressBar;
      EmptyStateView emptyState = this.emptyState;
      CategorySeriesFragment host = this.fragment;
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SidebarContentCollector(host, viewModel, progressBar, emptyState, episodeList, null));
      return Unit.INSTANCE;
   }
}
