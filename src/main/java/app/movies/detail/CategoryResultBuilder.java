/*
 * Packs three combined flow values into one list-state object without changing them. invoke copies
 * its arguments in positional order (items, details, categoryId) onto a fresh instance, and
 * invokeSuspend runs once without suspending and returns the state. Kind 0 yields MovieGridInputs
 * and any other kind yields GridInputs. The lists are passed on as references, not copies.
 */
package app.movies.detail;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import app.series.GridInputs;

/** Combines the lists and the selected category id into a movie (kind 0) or series list state. */
public final class CategoryResultBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List items;
    public List details;
    /**
     * Cast from the third input, so a caller's third flow must hold a String or null.
     */
    public String categoryId;
    public final int kind;

    public CategoryResultBuilder(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int currentKind = kind;
        List items = (List) o;
        List details = (List) o1;
        String categoryId = (String) o2;
        Continuation completion = (Continuation) o3;
        // Any non-zero kind is rebuilt as kind 1, the series branch.
        switch (currentKind) {
            case 0:
                {
                    CategoryResultBuilder builder = new CategoryResultBuilder(4, completion, 0);
                    builder.items = items;
                    builder.details = details;
                    builder.categoryId = categoryId;
                    return builder.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    CategoryResultBuilder builder = new CategoryResultBuilder(4, completion, 1);
                    builder.items = items;
                    builder.details = details;
                    builder.categoryId = categoryId;
                    return builder.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // invoke always passes Unit, so this never throws on that path.
                    ResultKt.throwOnFailure(result);
                    List items = this.items;
                    List details = this.details;
                    String categoryId = this.categoryId;
                    // The values are passed in the same order they arrived, so callers control
                    // which list lands in which slot.
                    return new MovieGridInputs(items, details, categoryId);
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    List items = this.items;
                    List details = this.details;
                    String categoryId = this.categoryId;
                    return new GridInputs(items, details, categoryId);
                }
        }
    }
}
