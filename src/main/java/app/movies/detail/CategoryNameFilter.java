/*
 * Provides the filtering step for combined flows in three forms, selected by kind. invoke unpacks
 * its inputs into items, selector and options on a fresh instance; selector and options change
 * meaning by kind. For kinds 0 and 1 they are the search text and a Snapshot, and for kind 2 a
 * selected category id and the live category list. invokeSuspend runs straight through without
 * suspending and returns the filtered list. For categories, the adult filter runs before the
 * search, so the search only sees the categories that were kept.
 */
package app.movies.detail;

import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.data.db.entities.MovieCategoryEntity;
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.storage.Snapshot;
import app.util.AppHelpers;

/**
 * Kinds 0 and 1 drop adult movie or series categories when the adult filter is on and keep
 * the names containing the search text; kind 2 keeps the live channels of the selected
 * category, or of the first category when none is selected.
 */
public final class CategoryNameFilter extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Movie or series categories for kinds 0 and 1, and live channels for kind 2.
     */
    public List items;
    /**
     * A search String for kinds 0 and 1; a Long category id, possibly null, for kind 2.
     */
    public Object selector;
    /**
     * A Snapshot for kinds 0 and 1; a list of LiveCategoryEntity for kind 2.
     */
    public Object options;
    public final int kind;

    public CategoryNameFilter(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int currentKind = kind;
        List items = (List) o;
        // Any kind above 1 falls to the default branch and is rebuilt as kind 2.
        switch (currentKind) {
            case 0:
                {
                    // The casts fix the order of inputs that callers must combine: list, String,
                    // Snapshot.
                    String query = (String) o1;
                    Snapshot snapshot = (Snapshot) o2;
                    Continuation completion = (Continuation) o3;
                    CategoryNameFilter filter = new CategoryNameFilter(4, completion, 0);
                    filter.items = items;
                    filter.selector = query;
                    filter.options = snapshot;
                    return filter.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    String query = (String) o1;
                    Snapshot snapshot = (Snapshot) o2;
                    Continuation completion = (Continuation) o3;
                    CategoryNameFilter filter = new CategoryNameFilter(4, completion, 1);
                    filter.items = items;
                    filter.selector = query;
                    filter.options = snapshot;
                    return filter.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    // For the live path the order is channel list, Long id, category list.
                    Long categoryId = (Long) o1;
                    List categories = (List) o2;
                    Continuation completion = (Continuation) o3;
                    CategoryNameFilter filter = new CategoryNameFilter(4, completion, 2);
                    filter.items = items;
                    filter.selector = categoryId;
                    filter.options = categories;
                    return filter.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Iterable items = this.items;
                    String query = (String) this.selector;
                    // With hideAdult false, the list is not copied; if the query is also empty,
                    // the same input list object is returned.
                    if (((Snapshot) this.options).hideAdult) {
                        ArrayList kept = new ArrayList<>();
                        for (Object item : items) {
                            if (!AppHelpers.isAdultContent(((MovieCategoryEntity) item).getName())) {
                                kept.add(item);
                            }
                        }
                        items = kept;
                    }
                    // An empty query skips the search and keeps every remaining category.
                    if (query.length() != 0) {
                        ArrayList matches = new ArrayList<>();
                        for (Object item : items) {
                            String name = ((MovieCategoryEntity) item).getName();
                            // A null name becomes empty text, which never contains a non-empty
                            // query, so unnamed categories drop out whenever a search is active.
                            if (name == null) {
                                name = "";
                            }
                            // The comparison ignores case: the query "act" keeps both "Action" and
                            // "ACTION".
                            if (StringsKt.contains(name, query, true)) {
                                matches.add(item);
                            }
                        }
                        items = matches;
                    }
                    return items;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Iterable items = this.items;
                    String query = (String) this.selector;
                    if (((Snapshot) this.options).hideAdult) {
                        ArrayList kept = new ArrayList<>();
                        for (Object item : items) {
                            if (!AppHelpers.isAdultContent(((SeriesCategoryEntity) item).getName())) {
                                kept.add(item);
                            }
                        }
                        items = kept;
                    }
                    if (query.length() != 0) {
                        ArrayList matches = new ArrayList<>();
                        for (Object item : items) {
                            // Same null handling as the movie branch.
                            String name = ((SeriesCategoryEntity) item).getName();
                            if (name == null) {
                                name = "";
                            }
                            if (StringsKt.contains(name, query, true)) {
                                matches.add(item);
                            }
                        }
                        items = matches;
                    }
                    return items;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Iterable items = this.items;
                    Long categoryId = (Long) this.selector;
                    List categories = (List) this.options;
                    // With no selection, the first live category serves as the default.
                    if (categoryId == null) {
                        LiveCategoryEntity entity = (LiveCategoryEntity) CollectionsKt.firstOrNull(categories);
                        if (entity != null) {
                            String id = entity.getId();
                            if (id != null) {
                                // toLongOrNull gives null for an id that is not a number: "12"
                                // becomes 12L, while "news" becomes null and leads to an empty
                                // result.
                                categoryId = StringsKt.toLongOrNull(id);
                            } else {
                                categoryId = null;
                            }
                        } else {
                            categoryId = null;
                        }
                    }
                    Object channels;
                    // A null id here, from an empty category list or an unparsable or null first
                    // id, gives an empty list rather than all channels.
                    if (categoryId == null) {
                        channels = EmptyList.INSTANCE;
                    } else {
                        ArrayList inCategory = new ArrayList<>();
                        for (Object item : items) {
                            // areEqual is a null-safe equals; because categoryId is not null here,
                            // channels whose category id is null never match.
                            if (Intrinsics.areEqual(((LiveChannelEntity) item).getCategoryId(), categoryId)) {
                                inCategory.add(item);
                            }
                        }
                        channels = inCategory;
                    }
                    return channels;
                }
        }
    }
}
