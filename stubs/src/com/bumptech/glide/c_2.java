/*
 * UI layer: shrunk name of com.bumptech.glide.Glide as the adapters call it: c(context) = with.
 */
package com.bumptech.glide;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static o_2 c(Context context) {
        return new o_2(Glide.with(context));
    }
}
