/*
 * Loads one image URL into a Drawable synchronously inside a suspendable body, returning either
 * the drawable or a wrapped failure instead of throwing.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import kotlin.jvm.functions.Function2;

public final class DrawableLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final String url;

    public DrawableLoader(Context context, String url, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.url = url;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh copy carrying the same context and URL, with the incoming value
        // stored as scope.
        DrawableLoader drawableLoader = new DrawableLoader(this.context, this.url, continuation);
        drawableLoader.scope = value;
        return drawableLoader;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DrawableLoader) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Object drawable;
        try {
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this.context).load(this.url).diskCacheStrategy(DiskCacheStrategy.ALL);
            request.getClass();
            // The request delivers into the future that submit returns, which get() then reads.
            FutureTarget future = request.submit();
            // blocks until the image has been loaded
            drawable = (Drawable) future.get();
        } catch (Throwable th) {
            // Any Throwable, including interruption or a failed load, is caught and converted by
            // kotlin.ResultKt.createFailure, so every path returns a result.BoxedResult and never the suspended marker.
            drawable = kotlin.ResultKt.createFailure(th);
        }
        return new result.BoxedResult(drawable);
    }
}
