/*
 * Combines either the home screen's inputs or a movie or series grid's inputs into the value that
 * screen shows. It is a suspend lambda of six arguments: five inputs plus the continuation. Each
 * emission makes a fresh instance in invoke, which spreads the five inputs over shared fields and
 * runs invokeSuspend at once. The caseIndex fixed at construction picks the branch and how those
 * fields are read back. The home branch returns HomeSections, looked up in the loaded lists plus
 * the view model's stored catalogs. The grid branches return one list chosen by search or
 * category, filtered for adult content and sorted; no branch suspends.
 */
package app.home;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.ViewModel;

import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.data.db.entities.WatchHistoryEntity;

import app.browse.BrowseComparator;

import app.movies.detail.MovieAdultGate;
import app.movies.detail.MovieGridInputs;
import app.movies.detail.BrowseViewModel;

import app.series.AdultGate;
import app.series.GridInputs;
import sidebar.SortOrder;

import app.sorting.EntityComparator;

import app.util.AppHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CatalogCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * The five input slots are shared by all cases, so their names fit only the home case; in the
     * grid cases items holds the watch history rows, source the grid inputs, selection the adult
     * gate and history the sort order.
     */
    public List items;
    public Set favoriteIds;
    public Object selection;
    public Object source;
    public Object history;
    /**
     * 0 selects the home branch, 1 the movie grid, and any other value the series grid; viewModel
     * is cast to HomeViewModel in case 0 and to BrowseViewModel in case 1, and the series branch
     * does not read it.
     */
    public final int caseIndex;
    public final ViewModel viewModel;

    public CatalogCombiner(ViewModel viewModel, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(6, completion);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object completion) {
        // A fresh instance per combined emission; case 0 takes the inputs in declared order, the
        // grid cases take (grid inputs, favourites, history, sort order, adult gate).
        CatalogCombiner next = new CatalogCombiner(this.viewModel, (kotlin.coroutines.Continuation) completion, this.caseIndex);
        // Worked mapping for a grid call with inputs (g, f, h, s, a): source = g, favoriteIds = f,
        // items = h, history = s, selection = a, which is how the grid branches cast them back.
        boolean home = this.caseIndex == 0;
        next.items = (List) (home ? p1 : p3);
        next.source = home ? p2 : p1;
        next.favoriteIds = (Set) (home ? p3 : p2);
        next.selection = home ? p4 : p5;
        next.history = home ? p5 : p4;
        return next.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** A "YYYY-MM-DD…" release date as epoch seconds, or null when it has another form. */
    private static Long dateSeconds(String date) {
        // The parse position lets the pattern match a prefix, so text after the day is ignored,
        // and a string that does not start in that form yields null instead of an exception. The
        // day is read at midnight in the default time zone, so dividing its millisecond time by
        // 1000 gives whole epoch seconds.
        java.util.Date day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(date, new java.text.ParsePosition(0));
        return day == null ? null : day.getTime() / 1000;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.caseIndex) {
            // Home screen: continue-watching row plus favorite movie and series rows
            case 0 -> {
                // Rethrows a failed resumption result; invoke always passes Unit, so the calls
                // made here go on, and the grid branches start the same way.
                kotlin.ResultKt.throwOnFailure(result);
                List items = this.items;
                List source = (List) this.source;
                Set favoriteIds = this.favoriteIds;
                Set selection = (Set) this.selection;
                Iterable historyRows = (List) this.history;
                // Sized with 64 spare slots for the catalog entries merged below; loaded movies go
                // in first and catalog entries only through putIfAbsent, so for an id present in
                // both the loaded entity wins.
                HashMap movieById = new HashMap(items.size() + 64);
                for (MovieEntity item : (List<MovieEntity>) items) {
                    movieById.put(item.getId(), item);
                }
                HomeViewModel homeViewModel = (HomeViewModel) viewModel;
                // The stored catalog fills in movies missing from the loaded list, so a history
                // row or favourite still resolves when its movie is only in the catalog; it is
                // read when the emission is handled.
                for (Map.Entry meta : (Set<Map.Entry>) ((Map) homeViewModel.movieCatalog.getValue()).entrySet()) {
                    movieById.putIfAbsent((String) meta.getKey(), (MovieEntity) meta.getValue());
                }
                HashMap seriesById = new HashMap(source.size() + 64);
                for (SeriesEntity item : (List<SeriesEntity>) source) {
                    seriesById.put(item.getId(), item);
                }
                for (Map.Entry meta : (Set<Map.Entry>) ((Map) homeViewModel.seriesCatalog.getValue()).entrySet()) {
                    seriesById.putIfAbsent((String) meta.getKey(), (SeriesEntity) meta.getValue());
                }
                ArrayList destination = new ArrayList();
                // History rows are walked in their given order, so the row keeps that order; a
                // movie row whose id is in neither source is skipped.
                for (WatchHistoryEntity row : (Iterable<WatchHistoryEntity>) historyRows) {
                    String origin = row.getOrigin();
                    ContinueTile tile = null;
                    if (Intrinsics.areEqual(origin, "movie")) {
                        MovieEntity m = (MovieEntity) movieById.get(row.getEntityId());
                        if (m != null) {
                            // A null display name becomes an empty title instead of failing the
                            // tile.
                            String name = m.getDisplayName() != null ? m.getDisplayName() : "";
                            tile = new ContinueTile(m.getId(), row.getOrigin(), name, m.getStreamIcon(), row.getPositionMs(), row.getDurationMs());
                        }
                    } else {
                        // Episodes get no tile here
                        Intrinsics.areEqual(origin, "series_episode");
                    }
                    if (tile == null) continue;
                    destination.add(tile);
                }
                // At most the first 20 tiles are kept; with fewer, take returns them all.
                List continueRow = CollectionsKt.take(destination, 20);
                ArrayList favoriteMovieList = new ArrayList();
                // Favourites come from the merged map's values, so they follow the HashMap's
                // iteration order rather than the loaded list's order, and the 20 kept follow that
                // order too.
                for (Object element : movieById.values()) {
                    if (!favoriteIds.contains(((MovieEntity) element).getId())) continue;
                    favoriteMovieList.add(element);
                }
                List favoriteMovies = CollectionsKt.take(favoriteMovieList, 20);
                ArrayList favoriteSeriesList = new ArrayList();
                for (Object element : seriesById.values()) {
                    // In this case selection holds the favourite series ids, checked against each
                    // series from the merged map and again capped at 20.
                    if (!selection.contains(((SeriesEntity) element).getId())) continue;
                    favoriteSeriesList.add(element);
                }
                List favoriteSeries = CollectionsKt.take(favoriteSeriesList, 20);
                return new HomeSections(continueRow, favoriteMovies, favoriteSeries, items, source);
            }

            // Movie grid: pick the source list, apply the adult filter, then sort
            case 1 -> {
                kotlin.ResultKt.throwOnFailure(result);
                final MovieGridInputs triple = (MovieGridInputs) this.source;
                final Set favoriteIds = this.favoriteIds;
                final Iterable historyRows = this.items;
                final SortOrder sortOrder = (SortOrder) this.history;
                final MovieAdultGate filter = (MovieAdultGate) this.selection;
                // A non-null preset list is used as it is and skips the category choice; only when
                // it is null does the category id pick a list from the category's movies.
                List allMovies = triple.preset;
                final BrowseViewModel browseVm = (BrowseViewModel) viewModel;
                if (allMovies == null) {
                    final String cat = triple.categoryId;
                    List catalog = triple.movies;
                    if (Intrinsics.areEqual(cat, "__favorites__")) {
                        ArrayList destination = new ArrayList();
                        for (Object element : catalog) {
                            MovieEntity it = (MovieEntity) element;
                            if (!favoriteIds.contains(it.getId())) continue;
                            destination.add(element);
                        }
                        allMovies = destination;
                    } else if (Intrinsics.areEqual(cat, "__continue__")) {
                        ArrayList movieRows = new ArrayList();
                        for (Object element : historyRows) {
                            WatchHistoryEntity row = (WatchHistoryEntity) element;
                            if (!Intrinsics.areEqual(row.getOrigin(), "movie")) continue;
                            movieRows.add(element);
                        }
                        ArrayList<String> entityIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(movieRows, 10));
                        for (WatchHistoryEntity row : (ArrayList<WatchHistoryEntity>) movieRows) {
                            entityIds.add(row.getEntityId());
                        }
                        // mapCapacity sizes the map so it need not grow, with a floor of 16; a
                        // catalog of 30 movies gives 30 / 0.75 + 1 = 41. If the catalog holds one
                        // id twice, put keeps the later movie.
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(catalog, 10));
                        LinkedHashMap movieById = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                        for (Object element : catalog) {
                            MovieEntity it = (MovieEntity) element;
                            movieById.put(it.getId(), element);
                        }
                        ArrayList destination = new ArrayList();
                        for (String id : entityIds) {
                            MovieEntity movie = (MovieEntity) movieById.get(id);
                            if (movie == null) continue;
                            destination.add(movie);
                        }
                        allMovies = destination;
                    } else if (Intrinsics.areEqual(cat, "__new__")) {
                        ArrayList destination = new ArrayList();
                        for (Object element : catalog) {
                            MovieEntity it = (MovieEntity) element;
                            String addedDate = it.getAddedDate();
                            if (addedDate != null) {
                                Number seconds = StringsKt.toLongOrNull(addedDate);
                                if (seconds != null) {
                                    // Converts seconds to milliseconds; 604800000 is 7 × 24 × 3600
                                    // × 1000. A movie added three days ago gives a gap of
                                    // 259200000, under the limit, so it is kept; a date in the
                                    // future gives a negative gap and is kept as well.
                                    long addedAt = seconds.longValue() * 1000;
                                    // Added within the last seven days
                                    if (System.currentTimeMillis() - addedAt < 604800000L) {
                                        destination.add(element);
                                    }
                                }
                            }
                        }
                        allMovies = destination;
                    } else {
                        allMovies = catalog;
                    }
                }
                // With the gate enabled, a movie is dropped when its display name is judged adult
                // or its category id is in the blocked list; this also applies to a preset list.
                if (filter.enabled) {
                    ArrayList destination = new ArrayList();
                    for (Object element : allMovies) {
                        MovieEntity it = (MovieEntity) element;
                        if (AppHelpers.isAdultContent(it.getDisplayName()) || CollectionsKt.contains(filter.blockedCategoryIds, it.getCategoryId())) continue;
                        destination.add(element);
                    }
                    allMovies = destination;
                }
                // sortedWith returns a new list and is stable, so equal items keep the order
                // chosen above; ordinal 0 leaves the list as it is.
                switch (sortOrder.ordinal()) {
                    case 0 -> {
                        // keep the source order
                    }
                    case 1 -> allMovies = CollectionsKt.sortedWith(allMovies, new EntityComparator(9));
                    case 2 -> allMovies = CollectionsKt.sortedWith(allMovies, new EntityComparator(10));
                    // Only this order needs the view model, which is handed to the comparator.
                    case 3 -> allMovies = CollectionsKt.sortedWith(allMovies, new BrowseComparator(browseVm, 3));
                    // Any ordinal above 3 throws NoWhenBranchMatchedException instead of returning
                    // a list.
                    default -> throw new NoWhenBranchMatchedException();
                }
                return allMovies;
            }

            // Series grid: pick the source list, apply the adult filter, then sort
            default -> {
                kotlin.ResultKt.throwOnFailure(result);
                final GridInputs grid = (GridInputs) this.source;
                final Set favoriteIds = this.favoriteIds;
                final Iterable historyRows = this.items;
                final SortOrder sortOrder = (SortOrder) this.history;
                final AdultGate adult = (AdultGate) this.selection;
                // A non-null search list is used as it is and bypasses the category choice, like
                // the movie preset.
                List allSeries = grid.search;
                if (allSeries == null) {
                    final String cat = grid.catId;
                    List catalog = grid.catSeries;
                    if (Intrinsics.areEqual(cat, "__favorites__")) {
                        ArrayList destination = new ArrayList();
                        for (Object element : catalog) {
                            SeriesEntity it = (SeriesEntity) element;
                            if (!favoriteIds.contains(it.getId())) continue;
                            destination.add(element);
                        }
                        allSeries = destination;
                    } else if (Intrinsics.areEqual(cat, "__continue__")) {
                        // Each series appears once: episode rows with a parent id are taken in
                        // history order, distinct keeps the first occurrence (parents A, B, A give
                        // A, B), and ids missing from the catalog are dropped.
                        ArrayList episodeRows = new ArrayList();
                        for (Object element : historyRows) {
                            WatchHistoryEntity row = (WatchHistoryEntity) element;
                            if (!Intrinsics.areEqual(row.getOrigin(), "series_episode")) continue;
                            episodeRows.add(element);
                        }
                        ArrayList parentIds = new ArrayList();
                        for (WatchHistoryEntity row : (ArrayList<WatchHistoryEntity>) episodeRows) {
                            String parentId = row.getParentId();
                            if (parentId == null) continue;
                            parentIds.add(parentId);
                        }
                        Iterable distinctIds = CollectionsKt.distinct(parentIds);
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(catalog, 10));
                        LinkedHashMap seriesById = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                        for (Object element : catalog) {
                            SeriesEntity it = (SeriesEntity) element;
                            seriesById.put(it.getId(), element);
                        }
                        ArrayList destination = new ArrayList();
                        for (String id : (Iterable<String>) distinctIds) {
                            SeriesEntity series = (SeriesEntity) seriesById.get(id);
                            if (series == null) continue;
                            destination.add(series);
                        }
                        allSeries = destination;
                    } else if (Intrinsics.areEqual(cat, "__new__")) {
                        ArrayList destination = new ArrayList();
                        for (Object element : catalog) {
                            SeriesEntity it = (SeriesEntity) element;
                            String releaseDate = it.getReleaseDate();
                            if (releaseDate != null) {
                                // toLongOrNull reads the epoch-seconds form; when it fails, the
                                // next line tries the date form.
                                Number seconds = StringsKt.toLongOrNull(releaseDate);
                                // Panels send it as epoch seconds or as "YYYY-MM-DD…", the form the series cards read.
                                if (seconds == null) seconds = dateSeconds(releaseDate);
                                // A date in neither form leaves seconds null and drops the series.
                                // For example, "86400" reads as 86400 seconds, which is 86400000
                                // ms after the epoch and far older than seven days, so it is
                                // dropped.
                                if (seconds != null) {
                                    long releasedAt = seconds.longValue() * 1000;
                                    // Released within the last seven days
                                    if (System.currentTimeMillis() - releasedAt < 604800000L) {
                                        destination.add(element);
                                    }
                                }
                            }
                        }
                        allSeries = destination;
                    } else {
                        allSeries = catalog;
                    }
                }
                // The series check reads the title and the gate's adult category ids.
                if (adult.hide) {
                    ArrayList destination = new ArrayList();
                    for (Object element : allSeries) {
                        SeriesEntity it = (SeriesEntity) element;
                        if (AppHelpers.isAdultContent(it.getTitle()) || CollectionsKt.contains(adult.adultCatIds, it.getCategoryId())) continue;
                        destination.add(element);
                    }
                    allSeries = destination;
                }
                // The same stable sorting as for movies, with EntityComparator kinds 12, 13 and 14
                // for ordinals 1 to 3.
                switch (sortOrder.ordinal()) {
                    case 0 -> {
                        // keep the source order
                    }
                    case 1 -> allSeries = CollectionsKt.sortedWith(allSeries, new EntityComparator(12));
                    case 2 -> allSeries = CollectionsKt.sortedWith(allSeries, new EntityComparator(13));
                    case 3 -> allSeries = CollectionsKt.sortedWith(allSeries, new EntityComparator(14));
                    default -> throw new NoWhenBranchMatchedException();
                }
                return allSeries;
            }
        }
    }
}
