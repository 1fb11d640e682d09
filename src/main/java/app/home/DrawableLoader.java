/*
 * Loads one image URL into a Drawable synchronously inside a suspendable body, returning either
 * the drawable or a wrapped failure instead of throwing.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements m5.p_2 {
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
        return ((DrawableLoader) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Z4.k.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        A2.f_2.G(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Object drawable;
        try {
            com.bumptech.glide.l_2 request = (com.bumptech.glide.l_2) com.bumptech.glide.c_2.c(this.context).n(this.url).g(u1.k.b);
            request.getClass();
            K1.e_2 future = new K1.e_2();
            // The request delivers into the future created just above, which get() then reads.
            request.B(future, future, request, O1.h_2.b);
            // blocks until the image has been loaded
            drawable = (Drawable) future.get();
        } catch (Throwable th) {
            // Any Throwable, including interruption or a failed load, is caught and converted by
            // A2.f_2.m, so every path returns a Z4.h_2 and never the suspended marker.
            drawable = A2.f_2.m(th);
        }
        return new Z4.h_2(drawable);
    }
}
