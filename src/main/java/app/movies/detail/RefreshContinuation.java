/*
 * Resumption state for MovieDetailActivity.fetchVodInfoDetails. The activity, movieId and streamUrl
 * fields carry values across a suspension. When resumed, the object stores the result and calls
 * fetchVodInfoDetails again through activity2.
 */
package app.movies.detail;

import com.selvabex.saas.ui.movies.MovieDetailActivity;

import java.util.concurrent.ConcurrentHashMap;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MovieDetailActivity activity;
    public String movieId;
    public String streamUrl;
    public Object result;
    public int resultState;
    public final MovieDetailActivity activity2;

    public RefreshContinuation(MovieDetailActivity activity, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity2 = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on resultState before this object, holding the result, is passed
        // back.
        this.resultState |= Integer.MIN_VALUE;
        ConcurrentHashMap vodInfoCache = MovieDetailActivity.Companion.getMovieCache();
        return this.activity2.fetchVodInfoDetails(null, this);
    }
}
