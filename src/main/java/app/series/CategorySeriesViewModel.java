/*
 * Holds the series screen's state as mutable streams and derives two shared streams from them:
 * visibleCategories from categories, searchText and settings, and gridItems from the series list,
 * the selections, favorites, history, view mode and settings. Both derived streams start as the
 * empty list, and the grid stream is computed on the background dispatcher. Construction launches
 * a fetch-and-report coroutine and a search-debounce coroutine. selectCategory changes the
 * selection and launches a load for the chosen category.
 */
package app.series;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.home.CatalogCombiner;
import app.movies.detail.CategoryIdCollector;
import app.movies.detail.CategoryNameFilter;
import app.movies.detail.CategoryResultBuilder;
import app.movies.repository.SeriesRepository;
import app.storage.ContextHolder;
import app.watchhistory.FavoritesRepository;
import app.watchhistory.WatchHistoryRepository;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CategorySeriesViewModel extends ViewModel {

    public final SeriesRepository repo;

    public final FavoritesRepository favorites;

    public final MutableStateFlow selectedCategory;

    public final MutableStateFlow selectedCategoryId;

    public final MutableStateFlow sortOrder;

    public final MutableStateFlow categories;

    public final MutableStateFlow searchText;

    public final StateFlow visibleCategories;

    public final MutableStateFlow favoriteState;

    public final MutableStateFlow categorySeries;

    public final MutableStateFlow searchResults;

    public final MutableStateFlow searchInput;

    public final MutableStateFlow loading;

    public final MutableStateFlow error;

    public final StateFlow gridItems;

    public CategorySeriesViewModel(SeriesRepository repo, FavoritesRepository favorites, WatchHistoryRepository history, ContextHolder storage) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.repo = repo;
        this.favorites = favorites;
        this.selectedCategory = StateFlowKt.MutableStateFlow(null);
        // Alias, not a copy: selectedCategoryId and selectedCategory are the same stream, so
        // selectCategory's write to selectedCategory is what the grid's selection input sees.
        this.selectedCategoryId = this.selectedCategory;
        this.sortOrder = StateFlowKt.MutableStateFlow(sidebar.SortOrder.DEFAULT);
        List empty = CollectionsKt.emptyList();
        this.categories = StateFlowKt.MutableStateFlow(empty);
        this.searchText = StateFlowKt.MutableStateFlow("");
        CategoryNameFilter tripleCombiner = new CategoryNameFilter(4, null, 1);
        MutableStateFlow settings = storage.settings;
        // Combines the three inputs with TripleCombiner and holds the result under the default
        // sharing policy, starting from the empty list.
        this.visibleCategories = FlowKt.stateIn(FlowKt.combine(this.categories, this.searchText, settings, tripleCombiner), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), empty);
        CategoryIdCollector pairCombiner = new CategoryIdCollector(3, null, 1);
        // Pairs settings with categories; it is used only as the last of the gridItems inputs.
        Flow pairStream = FlowKt.combine(settings, this.categories, pairCombiner);
        this.favoriteState = favorites.seriesCategoryFavorites;
        this.categorySeries = StateFlowKt.MutableStateFlow(empty);
        this.searchResults = StateFlowKt.MutableStateFlow(null);
        this.searchInput = StateFlowKt.MutableStateFlow("");
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.error = StateFlowKt.MutableStateFlow(null);
        CategoryResultBuilder selectionCombiner = new CategoryResultBuilder(4, null, 1);
        // The series list, the selected series and the category id feed SelectionCombiner, and
        // that combined stream is the first of the five gridItems inputs.
        Flow gridStream = FlowKt.combine(this.categorySeries, this.searchResults, this.selectedCategoryId, selectionCombiner);
        CatalogCombiner gridCombiner = new CatalogCombiner(this, null, 2);
        this.gridItems = FlowKt.stateIn(FlowKt.flowOn(FlowKt.combine(gridStream, favorites.seriesFavorites, history.state, this.sortOrder, pairStream, gridCombiner), Dispatchers.getDefault()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), empty);
        // Both coroutines start here, before any caller can reach selectCategory, and each one
        // receives this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAndReportCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchDebounceCoroutine(this, null));
    }

    /**
     * Sets the category, clears the selected series so a choice from the old category does not
     * carry over, then launches SeriesLoadCoroutine for the new id; a null id is passed through
     * unchanged.
     */
    public final void selectCategory(String categoryId) {
        this.selectedCategory.setValue(categoryId);
        this.searchResults.setValue(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeriesLoadCoroutine(categoryId, this, null));
    }
}
