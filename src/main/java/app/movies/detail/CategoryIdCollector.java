/*
 * Turns a settings snapshot and a category list into a hidden-categories result. When the
 * snapshot's hideAdult flag is set, each category name goes through AppHelpers.isAdultContent and
 * the ids of the matches are gathered into a set; otherwise the set stays empty. invoke is the
 * entry point: it makes a fresh instance holding the two inputs and runs invokeSuspend once, which
 * returns directly and never suspends. The kind field picks both the entity type that is cast to
 * and the result type: MovieAdultGate for movies, AdultGate for series.
 */
package app.movies.detail;

import com.selvabex.saas.data.db.entities.MovieCategoryEntity;
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.series.AdultGate;
import app.storage.Snapshot;
import app.util.AppHelpers;

/**
 * Collects the ids of adult categories while the adult filter is on.
 * Kind 0 works on movie categories, any other kind on series categories.
 */
public final class CategoryIdCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only on the instance that invoke creates; on the prototype built with a null completion
     * it stays null until invoke runs.
     */
    public Snapshot snapshot;
    public List categories;
    /**
     * Fixed at construction; 0 means movie categories and any other value means series categories.
     */
    public final int kind;

    public CategoryIdCollector(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int currentKind = kind;
        Snapshot snapshot = (Snapshot) o;
        List categories = (List) o1;
        Continuation completion = (Continuation) o2;
        switch (currentKind) {
            case 0:
                {
                    // Each call gets its own instance, so the snapshot and categories fields of
                    // separate calls never overwrite each other.
                    CategoryIdCollector collector = new CategoryIdCollector(3, completion, 0);
                    collector.snapshot = snapshot;
                    collector.categories = categories;
                    return collector.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    // Any non-zero kind becomes 1 here, and invokeSuspend treats 1 as the series
                    // branch.
                    CategoryIdCollector collector = new CategoryIdCollector(3, completion, 1);
                    collector.snapshot = snapshot;
                    collector.categories = categories;
                    return collector.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The empty set is what gets returned when hideAdult is false, so an empty id set does not
        // by itself mean that no adult category exists.
        Set ids = EmptySet.INSTANCE;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if result holds a failure; invoke always passes Unit, so on that
                    // path it passes.
                    ResultKt.throwOnFailure(result);
                    Snapshot snapshot = this.snapshot;
                    Iterable categories = this.categories;
                    if (snapshot.hideAdult) {
                        ArrayList adult = new ArrayList<>();
                        for (Object item : categories) {
                            // Every element must be a MovieCategoryEntity, or the cast throws
                            // ClassCastException.
                            if (AppHelpers.isAdultContent(((MovieCategoryEntity) item).getName())) {
                                adult.add(item);
                            }
                        }
                        ArrayList adultIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adult, 10));
                        for (MovieCategoryEntity entity : (ArrayList<MovieCategoryEntity>) adult) {
                            adultIds.add(entity.getId());
                        }
                        // toSet drops repeated ids. For example, categories with ids 1, 2, 3 where
                        // only 2 and 3 are judged adult give {2, 3}.
                        ids = CollectionsKt.toSet(adultIds);
                    }
                    // The flag is returned with the set so consumers can tell "filter off" apart
                    // from "filter on, nothing to hide", which both carry an empty set.
                    return new MovieAdultGate(snapshot.hideAdult, ids);
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Snapshot snapshot = this.snapshot;
                    Iterable categories = this.categories;
                    if (snapshot.hideAdult) {
                        ArrayList adult = new ArrayList<>();
                        for (Object item : categories) {
                            // Same as the movie branch, but the elements must be
                            // SeriesCategoryEntity.
                            if (AppHelpers.isAdultContent(((SeriesCategoryEntity) item).getName())) {
                                adult.add(item);
                            }
                        }
                        ArrayList adultIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adult, 10));
                        for (SeriesCategoryEntity entity : (ArrayList<SeriesCategoryEntity>) adult) {
                            adultIds.add(entity.getId());
                        }
                        ids = CollectionsKt.toSet(adultIds);
                    }
                    return new AdultGate(snapshot.hideAdult, ids);
                }
        }
    }
}
