/*
 * UI layer: shrunk name of com.bumptech.glide.RequestBuilder, wrapping a real one: g =
 * diskCacheStrategy, n = priority, b = centerCrop, m = placeholder, E = transition, C(view) =
 * into, B(target, listener, options, executor) = into with a listener and callback executor.
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

public final class l_2 {
    private RequestBuilder<Drawable> builder;

    l_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public l_2 g(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    public l_2 n(Priority priority) {
        builder = builder.priority(priority);
        return this;
    }

    public l_2 b() {
        builder = builder.centerCrop();
        return this;
    }

    public l_2 m(int placeholderId) {
        builder = builder.placeholder(placeholderId);
        return this;
    }

    public l_2 E(TransitionOptions<?, ? super Drawable> transition) {
        builder = builder.transition(transition);
        return this;
    }

    public void C(ImageView view) {
        builder.into(view);
    }

    public <Y extends Target<Drawable>> Y B(Y target, RequestListener<Drawable> listener, l_2 options, Executor executor) {
        return builder.into(target, listener, executor);
    }
}
