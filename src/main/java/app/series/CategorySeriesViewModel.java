/*
 * Holds the series screen's state as mutable streams and derives two shared streams from them:
 * visibleCategories from categories, searchText and settings, and gridItems from the series list,
 * the selections, favorites, history, view mode and settings. Both derived streams start as the
 * empty list, and the grid stream is computed on the background dispatcher. Construction launches
 * a fetch-and-report coroutine and a search-debounce coroutine. selectCategory changes the
 * selection and launches a load for the chosen category.
 */
package app.series;

import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;

import collections.EmptyItems;
import coroutines.Launcher;
import coroutines.WorkDispatchers;
import flow.CombinedStream;
import flow.MutableStateStream;
import flow.SharingPolicy;
import flow.StateStream;
import flow.Stream;
import flow.Streams;
import jvmchecks.Checks;
import app.home.CatalogCombiner;
import app.movies.detail.CategoryIdCollector;
import app.movies.detail.CategoryNameFilter;
import app.movies.detail.CategoryResultBuilder;
import app.movies.repository.SeriesRepository;
import app.storage.ContextHolder;
import streams.PairStream;
import app.watchhistory.FavoritesRepository;
import app.watchhistory.WatchHistoryRepository;

public final class CategorySeriesViewModel extends ViewModel {

    public final SeriesRepository repo;

    public final FavoritesRepository favorites;

    public final MutableStateStream searchQuery;

    public final MutableStateStream selectedCategoryId;

    public final MutableStateStream viewMode;

    public final MutableStateStream categories;

    public final MutableStateStream searchText;

    public final StateStream visibleCategories;

    public final kotlinx.coroutines.flow.MutableStateFlow favoriteState;

    public final MutableStateStream categorySeries;

    public final MutableStateStream selectedSeriesId;

    public final MutableStateStream searchInput;

    public final MutableStateStream loading;

    public final MutableStateStream statusInfo;

    public final StateStream gridItems;

    public CategorySeriesViewModel(SeriesRepository repo, FavoritesRepository favorites, WatchHistoryRepository history, ContextHolder storage) {
        super();
        Checks.checkNotNullParameter(repo, "repo");
        Checks.checkNotNullParameter(favorites, "favorites");
        Checks.checkNotNullParameter(history, "history");
        Checks.checkNotNullParameter(storage, "storage");
        this.repo = repo;
        this.favorites = favorites;
        this.searchQuery = Streams.mutableState(null);
        // Alias, not a copy: selectedCategoryId and searchQuery are the same stream, so
        // selectCategory's write to searchQuery is what the grid's selection input sees.
        this.selectedCategoryId = this.searchQuery;
        this.viewMode = Streams.mutableState(sidebar.SortOrder.DEFAULT);
        EmptyItems empty = EmptyItems.INSTANCE;
        this.categories = Streams.mutableState(empty);
        this.searchText = Streams.mutableState("");
        CategoryNameFilter tripleCombiner = new CategoryNameFilter(4, null, 1);
        MutableStateStream settings = storage.settings;
        Stream[] categoryInputs = {this.categories, this.searchText, settings};
        // Combines the three inputs with TripleCombiner and holds the result under the default
        // sharing policy, starting from the empty list.
        this.visibleCategories = Streams.stateIn(new CombinedStream(categoryInputs, tripleCombiner), U_2.g(this), SharingPolicy.defaultPolicy(), empty);
        CategoryIdCollector pairCombiner = new CategoryIdCollector(3, null, 1);
        // Pairs settings with categories; it is used only as the last of the gridItems inputs.
        PairStream pairStream = new PairStream(settings, this.categories, pairCombiner);
        this.favoriteState = favorites.seriesCategoryFavorites;
        this.categorySeries = Streams.mutableState(empty);
        this.selectedSeriesId = Streams.mutableState(null);
        this.searchInput = Streams.mutableState("");
        this.loading = Streams.mutableState(Boolean.FALSE);
        this.statusInfo = Streams.mutableState(null);
        CategoryResultBuilder selectionCombiner = new CategoryResultBuilder(4, null, 1);
        // The series list, the selected series and the category id feed SelectionCombiner, and
        // that combined stream is the first of the five gridItems inputs.
        Stream[] gridInputs = {this.categorySeries, this.selectedSeriesId, this.selectedCategoryId};
        CombinedStream gridStream = new CombinedStream(gridInputs, selectionCombiner);
        CatalogCombiner gridCombiner = new CatalogCombiner(this, null, 2);
        kotlinx.coroutines.flow.Flow[] itemInputs = {gridStream, favorites.seriesFavorites, history.state, this.viewMode, pairStream};
        this.gridItems = Streams.stateIn(Streams.flowOn(new z5.I_2(itemInputs, gridCombiner), WorkDispatchers.background), U_2.g(this), SharingPolicy.defaultPolicy(), empty);
        // Both coroutines start here, before any caller can reach selectCategory, and each one
        // receives this view model.
        Launcher.launch(U_2.g(this), null, null, new FetchAndReportCoroutine(this, null), 3);
        Launcher.launch(U_2.g(this), null, null, new SearchDebounceCoroutine(this, null), 3);
    }

    /**
     * Sets the category, clears the selected series so a choice from the old category does not
     * carry over, then launches SeriesLoadCoroutine for the new id; a null id is passed through
     * unchanged.
     */
    public final void selectCategory(String categoryId) {
        this.searchQuery.setValue(categoryId);
        this.selectedSeriesId.setValue(null);
        Launcher.launch(U_2.g(this), null, null, new SeriesLoadCoroutine(categoryId, this, null), 3);
    }
}
