/*
 * Resumption state for MovieDetailActivity.fetchVodInfo. The movieId and startTime fields carry
 * values across a suspension. When resumed, the object stores the result and calls fetchVodInfo
 * again, passing itself.
 */
package app.movies.detail;

import com.selvabex.saas.ui.movies.MovieDetailActivity;

import java.util.concurrent.ConcurrentHashMap;

public final class LoadInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String movieId;
    public long startTime;
    public Object result;
    public int resultState;
    public final MovieDetailActivity activity;

    public LoadInfoContinuation(MovieDetailActivity activity, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on resultState before this object, now holding the result, is passed
        // back to fetchVodInfo.
        this.resultState |= Integer.MIN_VALUE;
        ConcurrentHashMap vodInfoCache = MovieDetailActivity.Companion.getMovieCache();
        return this.activity.fetchVodInfo(null, this);
    }
}
