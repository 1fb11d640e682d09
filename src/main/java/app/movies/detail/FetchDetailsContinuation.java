/*
 * Resumption state for MovieDetailActivity.checkAccess. The cachedActivity and cachedId fields
 * carry values across a suspension. When resumed, the object stores the result and re-enters
 * checkAccess, passing itself.
 */
package app.movies.detail;

import com.selvabex.saas.ui.movies.MovieDetailActivity;

public final class FetchDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MovieDetailActivity cachedActivity;
    public String cachedId;
    public Object result;
    public int resultState;
    public final MovieDetailActivity activity;

    public FetchDetailsContinuation(MovieDetailActivity activity, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on resultState before the call below re-enters.
        this.resultState |= Integer.MIN_VALUE;
        return this.activity.checkAccess(null, null, this);
    }
}
