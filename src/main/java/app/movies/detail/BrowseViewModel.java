/*
 * Keeps the browse screen's state as a network of flows, all running in viewModelScope.
 * filteredChannels combines channels, searchQuery and the storage snapshots through
 * CategoryNameFilter kind 0, so the elements of channels must be MovieCategoryEntity. The
 * hidden-category ids come from the snapshots and channels through CategoryIdCollector kind 0.
 * uiState merges the list state, favorites, watch history, sort order and hidden ids through
 * CatalogCombiner. setSearchQuery writes the query into the shared selectedCategory
 * flow, clears the selected id and launches a load.
 */
package app.movies.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.home.CatalogCombiner;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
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
    public final MutableStateFlow channels;
    public final MutableStateFlow searchQuery;
    public final StateFlow filteredChannels;
    public final MutableStateFlow favoriteIds;
    public final MutableStateFlow categories;
    public final MutableStateFlow selectedCategoryId;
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
        channels = StateFlowKt.MutableStateFlow(empty);
        searchQuery = StateFlowKt.MutableStateFlow("");
        // A prototype with a null completion; the real work runs in the fresh instances that its
        // invoke creates.
        CategoryNameFilter nameFilter = new CategoryNameFilter(4, null, 0);
        MutableStateFlow snapshots = storage.settings;
        // The order has to match CategoryNameFilter.invoke's casts: list, String, Snapshot.
        Flow[] filterInputs = {channels, searchQuery, snapshots};
        // Emits an empty list until the first combination completes.
        filteredChannels = FlowKt.stateIn(new z5.I_2(filterInputs, nameFilter), ViewModelKt.getViewModelScope(this), z5.W_2.a(), empty);
        // CategoryIdCollector kind 0 expects a Snapshot and then a list of movie categories.
        CategoryIdCollector idCollector = new CategoryIdCollector(3, null, 0);
        streams.PairStream hiddenCategories = new streams.PairStream(snapshots, channels, idCollector);
        // The repository's own flow, not a separate one, so its favorite ids are shared with the
        // repository.
        favoriteIds = favorites.state;
        categories = StateFlowKt.MutableStateFlow(empty);
        selectedCategoryId = StateFlowKt.MutableStateFlow(null);
        filterText = StateFlowKt.MutableStateFlow("");
        loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        error = StateFlowKt.MutableStateFlow(null);
        CategoryResultBuilder resultBuilder = new CategoryResultBuilder(4, null, 0);
        // These reach CategoryResultBuilder by position as items, details and categoryId.
        Flow[] listInputs = {categories, selectedCategoryId, selectedCategoryFlow};
        z5.I_2 listState = new z5.I_2(listInputs, resultBuilder);
        CatalogCombiner rowsBuilder = new CatalogCombiner(this, null, 1);
        // This order is the argument order that CatalogCombiner receives.
        Flow[] stateInputs = {listState, favorites.state, history.state, sortOrder, hiddenCategories};
        uiState = FlowKt.stateIn(FlowKt.flowOn(new z5.I_2(stateInputs, rowsBuilder), w5.L_2.a), ViewModelKt.getViewModelScope(this), z5.W_2.a(), empty);
        // Both coroutines are tied to viewModelScope and stop when the ViewModel is cleared.
        w5.D_2.p(ViewModelKt.getViewModelScope(this), null, null, new CollectStateAction(this, null), 3);
        w5.D_2.p(ViewModelKt.getViewModelScope(this), null, null, new DebounceSearchAction(this, null), 3);
    }

    public final void setSearchQuery(String query) {
        selectedCategory.setValue(query);
        // Clearing the id keeps an earlier selection from carrying over into results for the new
        // query.
        selectedCategoryId.setValue(null);
        w5.D_2.p(ViewModelKt.getViewModelScope(this), null, null, new LoadMovieCategoryAction(query, this, null), 3);
    }
}
