package app.home;

import app.movies.repository.SeriesRepository;

import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;

import app.movies.repository.MovieRepository;
import app.watchhistory.FavoritesRepository;
import app.watchhistory.WatchHistoryRepository;

import z5.I_2;
import z5.M_2;
import z5.T_2;
import z5.W_2;
import z5.f0_2;

public final class HomeViewModel extends ViewModel {

    public final MovieRepository movieRepository;

    public final SeriesRepository seriesRepository;

    public final WatchHistoryRepository historyStore;

    public final f0_2 favoriteMovieIds;

    public final f0_2 favoriteSeriesIds;

    public final f0_2 movieCatalog;

    public final f0_2 seriesCatalog;

    public final f0_2 isLoading;

    public final M_2 uiState;
    public HomeViewModel(MovieRepository movieRepo, SeriesRepository seriesRepo, FavoritesRepository favorites, WatchHistoryRepository history) {
        super();


        movieRepository = movieRepo;
        seriesRepository = seriesRepo;
        historyStore = history;
        f0_2 _favoriteMovieIds = T_2.c(a5.s_2.a);
        favoriteMovieIds = _favoriteMovieIds;
        f0_2 _favoriteSeriesIds = T_2.c(a5.s_2.a);
        favoriteSeriesIds = _favoriteSeriesIds;
        f0_2 _movieCatalog = T_2.c(a5.t_2.a);
        movieCatalog = _movieCatalog;
        f0_2 _seriesCatalog = T_2.c(a5.t_2.a);
        seriesCatalog = _seriesCatalog;
        f0_2 _isLoading = T_2.c(Boolean.valueOf(true));
        isLoading = _isLoading;

        // Combines the five source flows into the home sections
        I_2 combined = new I_2(
                new kotlinx.coroutines.flow.Flow[]{
                        favoriteMovieIds,
                        favoriteSeriesIds,
                        favorites.state,
                        favorites.seriesFavorites,
                        history.state
                },
                new CollectHomeRowsContinuation(this, null, 0)
        );

        uiState = T_2.q(
                combined,
                U_2.g(this),
                W_2.a(),
                new HomeSections(a5.s_2.a, a5.s_2.a, a5.s_2.a, a5.s_2.a, a5.s_2.a)
        );

        w5.D_2.p(U_2.g(this), null, null, new LoadFavoritesJob(this, null), 3);
        w5.D_2.p(U_2.g(this), null, null, new LoadHistoryJob(this, null), 3);
    }
}
