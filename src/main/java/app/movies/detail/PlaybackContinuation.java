/*
 * Resumption state for MovieDetailActivity.bindMovieEntity. The activity and movieId fields carry
 * values across a suspension. When resumed, the object stores the result and re-enters through
 * activity2.
 */
package app.movies.detail;

import com.selvabex.saas.ui.movies.MovieDetailActivity;

public final class PlaybackContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MovieDetailActivity activity;
    public String movieId;
    public Object result;
    public int resultState;
    public final MovieDetailActivity activity2;

    public PlaybackContinuation(MovieDetailActivity activity, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity2 = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on resultState before the re-entry call.
        this.resultState |= Integer.MIN_VALUE;
        return this.activity2.bindMovieEntity(null, this);
    }
}
