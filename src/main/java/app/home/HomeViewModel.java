/*
 * Holds the home screen's state: new movie and series lists, catalog maps and a loading flag live
 * in mutable state flows, and a single uiState is derived from the two new-item lists together
 * with favorites and watch history. The constructor assigns every flow and builds uiState before
 * launching two coroutines in the view-model scope, which receive this view model.
 */
package app.home;

import app.movies.repository.SeriesRepository;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.movies.repository.MovieRepository;
import app.watchhistory.FavoritesRepository;
import app.watchhistory.WatchHistoryRepository;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HomeViewModel extends ViewModel {

    public final MovieRepository movieRepository;

    public final SeriesRepository seriesRepository;

    public final WatchHistoryRepository historyStore;

    public final MutableStateFlow newMovies;

    public final MutableStateFlow newSeries;

    /**
     * Both catalogs start as empty maps and are not among the combine inputs, so updating them
     * alone triggers no new uiState emission.
     */
    public final MutableStateFlow movieCatalog;

    public final MutableStateFlow seriesCatalog;

    /**
     * Starts true, so observers see a loading state before any update arrives.
     */
    public final MutableStateFlow isLoading;

    public final StateFlow uiState;
    /**
     * The favorites repository is used only for its two flows and is not kept as a field.
     */
    public HomeViewModel(MovieRepository movieRepo, SeriesRepository seriesRepo, FavoritesRepository favorites, WatchHistoryRepository history) {
        super();


        movieRepository = movieRepo;
        seriesRepository = seriesRepo;
        historyStore = history;
        MutableStateFlow _newMovies = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        newMovies = _newMovies;
        MutableStateFlow _newSeries = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        newSeries = _newSeries;
        MutableStateFlow _movieCatalog = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        movieCatalog = _movieCatalog;
        MutableStateFlow _seriesCatalog = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        seriesCatalog = _seriesCatalog;
        MutableStateFlow _isLoading = StateFlowKt.MutableStateFlow(Boolean.valueOf(true));
        isLoading = _isLoading;

        // Combines the five source flows into the home sections
        Flow combined = FlowKt.combine(
                newMovies,
                newSeries,
                favorites.state,
                favorites.seriesFavorites,
                history.state,
                new CatalogCombiner(this, null, 0)
        );

        // Eager sharing starts collecting at once and keeps going until the view-model scope is
        // cancelled; until the combiner produces its first result, readers get a HomeSections
        // built from five empty lists.
        uiState = FlowKt.stateIn(
                combined,
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                new HomeSections(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())
        );

        // These launches come last, after every field the jobs can reach through this has been
        // assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHomeDataJob(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryJob(this, null));
    }
}
