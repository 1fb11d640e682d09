/*
 * Keeps the browse screen's state as a network of flows, all running in viewModelScope.
 * visibleCategories combines categories, searchQuery and the storage snapshots through
 * CategoryNameFilter kind 0, so the elements of categories must be MovieCategoryEntity. The
 * hidden-category ids come from the snapshots and categories through CategoryIdCollector kind 0.
 * uiState merges the list state, favorites, watch history, sort order and hidden ids through
 * CatalogCombiner. selectCategory writes the id into the shared selectedCategory
 * flow, clears the search results and launches a load.
 */
package app.movies.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.home.CatalogCombiner;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.movies.repository.MovieRepository;
import app.storage.ContextHolder;
import app.watchhistory.FavoritesRepository;
import app.watchhistory.WatchHistoryRepository;
import sidebar.SortOrder;

public final class BrowseViewModel extends ViewModel {
    public final MovieRepository repository;
    public final FavoritesRepository favorites;
    public final MutableStateFlow selectedCategory;
    public final MutableStateFlow selectedCategoryFlow;
    public final MutableStateFlow sortOrder;
    public final MutableStateFlow categories;
    public final MutableStateFlow searchQuery;
    public final StateFlow visibleCategories;
    public final MutableStateFlow favoriteIds;
    public final MutableStateFlow categoryMovies;
    public final MutableStateFlow searchResults;
    public final MutableStateFlow filterText;
    public final MutableStateFlow loading;
    public final MutableStateFlow error;
    public final StateFlow uiState;

    public BrowseViewModel(MovieRepository repo, FavoritesRepository favorites, WatchHistoryRepository history, ContextHolder storage) {
        super();
        repository = repo;
        this.favorites = favorites;
        selectedCategory = StateFlowKt.MutableStateFlow(null);
        // The same object as selectedCategory, so a write through either name is seen through
        // both.
        selectedCategoryFlow = selectedCategory;
        sortOrder = StateFlowKt.MutableStateFlow(SortOrder.DEFAULT);
        EmptyList empty = EmptyList.INSTANCE;
        categories = StateFlowKt.MutableStateFlow(empty);
        searchQuery = StateFlowKt.MutableStateFlow("");
        // A prototype with a null completion; the real work runs in the fresh instances that its
        // invoke creates.
        CategoryNameFilter nameFilter = new CategoryNameFilter(4, null, 0);
        MutableStateFlow snapshots = storage.settings;
        // The order has to match CategoryNameFilter.invoke's casts: list, String, Snapshot.
        // Emits an empty list until the first combination completes.
        visibleCategories = FlowKt.stateIn(FlowKt.combine(categories, searchQuery, snapshots, nameFilter), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), empty);
        // CategoryIdCollector kind 0 expects a Snapshot and then a list of movie categories.
        CategoryIdCollector idCollector = new CategoryIdCollector(3, null, 0);
        Flow hiddenCategories = FlowKt.combine(snapshots, categories, idCollector);
        // The repository's own flow, not a separate one, so its favorite ids are shared with the
        // repository.
        favoriteIds = favorites.state;
        categoryMovies = StateFlowKt.MutableStateFlow(empty);
        searchResults = StateFlowKt.MutableStateFlow(null);
        filterText = StateFlowKt.MutableStateFlow("");
        loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        error = StateFlowKt.MutableStateFlow(null);
        CategoryResultBuilder resultBuilder = new CategoryResultBuilder(4, null, 0);
        // These reach CategoryResultBuilder by position as items, details and categoryId.
        Flow listState = FlowKt.combine(categoryMovies, searchResults, selectedCategoryFlow, resultBuilder);
        CatalogCombiner rowsBuilder = new CatalogCombiner(this, null, 1);
        // This order is the argument order that CatalogCombiner receives.
        uiState = FlowKt.stateIn(FlowKt.flowOn(FlowKt.combine(listState, favorites.state, history.state, sortOrder, hiddenCategories, rowsBuilder), Dispatchers.getDefault()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), empty);
        // Both coroutines are tied to viewModelScope and stop when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStateAction(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DebounceSearchAction(this, null));
    }

    public final void selectCategory(String categoryId) {
        selectedCategory.setValue(categoryId);
        // Clearing the results keeps an earlier search from carrying over into results for the new
        // category.
        searchResults.setValue(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMovieCategoryAction(categoryId, this, null));
    }
}
