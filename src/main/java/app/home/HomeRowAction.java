/*
 * Implements every click action of the home rows as one function object: kind, fixed at
 * construction, picks the behaviour, and the argument is the clicked item cast to the type that
 * kind expects. Kinds 1 and 2 open detail screens for movie and series entities. Kinds 3, 4 and 0
 * act on a continue-watching tile by opening its movie, asking for confirmation, and removing it
 * through HomeViewModel. A kind paired with the wrong item type fails on the cast.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeRowAction implements Function1 {
    public final HomeFragment fragment;
    public final int kind;

    public HomeRowAction(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ContinueTile continueTile = (ContinueTile) obj;
                Intrinsics.checkNotNullParameter(continueTile, "tile");
                HomeViewModel viewModel = (HomeViewModel) homeFragment.viewModelDelegate.getValue();
                String id = continueTile.id;
                Intrinsics.checkNotNullParameter(id, "id");
                String origin = continueTile.origin;
                Intrinsics.checkNotNullParameter(origin, "origin");
                // Removal is launched asynchronously on a scope taken from the view model, so this
                // returns before the removal has run; it needs both the tile's id and its origin.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveContinueCoroutine(viewModel, id, origin, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                MovieEntity movieEntity = (MovieEntity) obj;
                Intrinsics.checkNotNullParameter(movieEntity, "movie");
                homeFragment.getClass();
                Context movieContext = homeFragment.requireContext();
                Intent intent = new Intent(movieContext, MovieDetailActivity.class);
                intent.putExtra("movie_id", movieEntity.getId());
                String displayName = movieEntity.getDisplayName();
                // A null display name is sent as an empty string, so movie_title is always set;
                // movie_poster may still be null.
                homeFragment.startActivity(intent.putExtra("movie_title", displayName == null ? "" : displayName).putExtra("movie_poster", movieEntity.getStreamIcon()));
                return kotlin.Unit.INSTANCE;
            case 2:
                SeriesEntity seriesEntity = (SeriesEntity) obj;
                Intrinsics.checkNotNullParameter(seriesEntity, "series");
                Context seriesContext = homeFragment.requireContext();
                homeFragment.startActivity(new Intent(seriesContext, SeriesEpisodesActivity.class).putExtra("series_id", seriesEntity.getId()).putExtra("title", seriesEntity.getTitle()));
                return kotlin.Unit.INSTANCE;
            case 3:
                ContinueTile continueTile2 = (ContinueTile) obj;
                Intrinsics.checkNotNullParameter(continueTile2, "tile");
                Context tileContext = homeFragment.requireContext();
                // Only movie_id is sent from a tile, unlike kind 1, so the detail screen gets no
                // title or poster extras on this path.
                homeFragment.startActivity(new Intent(tileContext, MovieDetailActivity.class).putExtra("movie_id", continueTile2.id));
                return kotlin.Unit.INSTANCE;
            // Kind 4 and any value outside 0 to 3 land here.
            default:
                ContinueTile continueTile3 = (ContinueTile) obj;
                Intrinsics.checkNotNullParameter(continueTile3, "tile");
                Context dialogContext = homeFragment.requireContext();
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(dialogContext).setTitle("Remove from Continue Watching");
                dialogBuilder.setMessage(continueTile3.title);
                dialogBuilder.setNegativeButton("Cancel", null);
                // Only the Remove button carries an action, built from the fragment and the tile;
                // Cancel is given null.
                dialogBuilder.setPositiveButton("Remove", new androidx.media3.ui.DialogChoiceListener(1, homeFragment, continueTile3));
                dialogBuilder.show();
                return kotlin.Unit.INSTANCE;
        }
    }
}
