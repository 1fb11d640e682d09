/*
 * Coroutine body run with a Set of favourite ids. create builds a fresh instance for the same
 * activity and stores the set, and invoke builds one and runs it at once. invokeSuspend then looks
 * up the favourite button and sets its icon resource.
 */
package app.movies.detail;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Set;

public final class FavoriteButtonUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object favoriteIds;
    public final MovieDetailActivity activity;

    public FavoriteButtonUpdater(MovieDetailActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object favoriteIds, kotlin.coroutines.Continuation continuation) {
        FavoriteButtonUpdater updater = new FavoriteButtonUpdater(this.activity, continuation);
        updater.favoriteIds = favoriteIds;
        return updater;
    }

    @Override
    public final Object invoke(Object favoriteIds, Object continuation) {
        // invoke always returns kotlin.Unit.INSTANCE, whatever invokeSuspend returned.
        FavoriteButtonUpdater updater = (FavoriteButtonUpdater) create((Set) favoriteIds, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        updater.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // favoriteIds is filled in only by create, so invokeSuspend expects to run on an instance
        // built there.
        Set ids = (Set) this.favoriteIds;
        MaterialButton favBtn = (MaterialButton) this.activity.findViewById(R.id.btnFavorite);
        String movieId = this.activity.movieId;
        ids.contains(movieId);
        favBtn.setIconResource(ids.contains(movieId) ? 2131230993 : R.drawable.ic_favorite_border);
        return kotlin.Unit.INSTANCE;
    }
}
