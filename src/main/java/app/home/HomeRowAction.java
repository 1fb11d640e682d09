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

import androidx.lifecycle.U_2;

import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

public final class HomeRowAction implements m5.l_2 {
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
                n5.i_2.e(continueTile, "tile");
                HomeViewModel viewModel = (HomeViewModel) homeFragment.viewModelDelegate.getValue();
                String id = continueTile.id;
                n5.i_2.e(id, "id");
                String origin = continueTile.origin;
                n5.i_2.e(origin, "origin");
                // Removal is launched asynchronously on a scope taken from the view model, so this
                // returns before the removal has run; it needs both the tile's id and its origin.
                w5.D_2.p(U_2.g(viewModel), null, null, new RemoveContinueCoroutine(viewModel, id, origin, null), 3);
                return Z4.k.a;
            case 1:
                MovieEntity movieEntity = (MovieEntity) obj;
                n5.i_2.e(movieEntity, "movie");
                k0.v_2 movieHost = homeFragment;
                movieHost.getClass();
                Context movieContext = movieHost.Q();
                Intent intent = new Intent(movieContext, (Class<?>) MovieDetailActivity.class);
                intent.putExtra("movie_id", movieEntity.getId());
                String displayName = movieEntity.getDisplayName();
                // A null display name is sent as an empty string, so movie_title is always set;
                // movie_poster may still be null.
                movieHost.U(intent.putExtra("movie_title", displayName == null ? "" : displayName).putExtra("movie_poster", movieEntity.getStreamIcon()));
                return Z4.k.a;
            case 2:
                SeriesEntity seriesEntity = (SeriesEntity) obj;
                n5.i_2.e(seriesEntity, "series");
                k0.v_2 seriesHost = homeFragment;
                Context seriesContext = seriesHost.Q();
                seriesHost.U(new Intent(seriesContext, (Class<?>) SeriesEpisodesActivity.class).putExtra("series_id", seriesEntity.getId()).putExtra("title", seriesEntity.getTitle()));
                return Z4.k.a;
            case 3:
                ContinueTile continueTile2 = (ContinueTile) obj;
                n5.i_2.e(continueTile2, "tile");
                k0.v_2 tileHost = homeFragment;
                Context tileContext = tileHost.Q();
                // Only movie_id is sent from a tile, unlike kind 1, so the detail screen gets no
                // title or poster extras on this path.
                tileHost.U(new Intent(tileContext, (Class<?>) MovieDetailActivity.class).putExtra("movie_id", continueTile2.id));
                return Z4.k.a;
            // Kind 4 and any value outside 0 to 3 land here.
            default:
                ContinueTile continueTile3 = (ContinueTile) obj;
                n5.i_2.e(continueTile3, "tile");
                k0.v_2 dialogHost = homeFragment;
                Context dialogContext = dialogHost.Q();
                W2.b_2 dialogBuilder = new W2.b_2(dialogContext).d("Remove from Continue Watching");
                dialogBuilder.a.f = continueTile3.title;
                dialogBuilder.b("Cancel", null);
                // Only the Remove button carries an action, built from the fragment and the tile;
                // Cancel is given null.
                dialogBuilder.c("Remove", new androidx.media3.ui.DialogChoiceListener(1, homeFragment, continueTile3));
                dialogBuilder.a();
                return Z4.k.a;
        }
    }
}
