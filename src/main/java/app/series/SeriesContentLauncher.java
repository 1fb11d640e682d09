/*
 * Coroutine body that takes a coroutine scope and starts two child coroutines for the category
 * series screen. One receives the sidebar list, its adapter and its header; the other receives the
 * grid, its adapter, the progress bar and the empty-state view. All of these are captured at
 * construction, and create copies them into each new instance together with the scope, which
 * invoke then runs immediately. Both children use the default context and start mode, so they run
 * concurrently inside the given scope and are cancelled along with it. The body returns as soon as
 * both are launched and does not wait for either.
 */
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
   /**
    * Holds the value passed to create; only invokeSuspend reads it, and there it must be a
    * CoroutineScope or the cast fails.
    */
   public Object scope;
   public final CategorySeriesFragment fragment;
   public final TrackListAdapter sidebarAdapter;
   public final SidebarPanelHeader header;
   public final RecyclerView sidebarList;
   public final ContentAdapter gridAdapter;
   public final ProgressBar progressBar;
   public final EmptyStateView emptyState;
   public final RecyclerView grid;

   public SeriesContentLauncher(CategorySeriesFragment fragment, TrackListAdapter sidebarAdapter, SidebarPanelHeader header, RecyclerView sidebarList, ContentAdapter gridAdapter, ProgressBar progressBar, EmptyStateView emptyState, RecyclerView grid, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.sidebarAdapter = sidebarAdapter;
      this.header = header;
      this.sidebarList = sidebarList;
      this.gridAdapter = gridAdapter;
      this.progressBar = progressBar;
      this.emptyState = emptyState;
      this.grid = grid;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      EmptyStateView emptyState = this.emptyState;
      RecyclerView grid = this.grid;
      SeriesContentLauncher launcher = new SeriesContentLauncher(this.fragment, this.sidebarAdapter, this.header, this.sidebarList, this.gridAdapter, this.progressBar, emptyState, grid, completion);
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
      RecyclerView sidebarList = this.sidebarList;
      TrackListAdapter sidebarAdapter = this.sidebarAdapter;
      SidebarPanelHeader header = this.header;
      CategorySeriesFragment fragment = this.fragment;
      // The sidebar collector is launched first, but CoroutineStart.DEFAULT only schedules it, so
      // neither child waits for the other. Each lambda gets a null completion because launch
      // creates its own continuation when it starts the block.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SidebarHeaderCollector(fragment, sidebarAdapter, header, sidebarList, null));
      RecyclerView grid = this.grid;
      ContentAdapter gridAdapter = this.gridAdapter;
      ProgressBar progressBar = this.progressBar;
      EmptyStateView emptyState = this.emptyState;
      CategorySeriesFragment host = this.fragment;
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SidebarContentCollector(host, gridAdapter, progressBar, emptyState, grid, null));
      return Unit.INSTANCE;
   }
}
