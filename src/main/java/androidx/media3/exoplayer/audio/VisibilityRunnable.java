/*
 * App code kept in a library package: the app's posted visibility changes in one Runnable, chosen
 * by kind. Kind 1: shows the NoInternetBanner when the flag says internet is missing, hides it
 * otherwise.
 */
package androidx.media3.exoplayer.audio;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public VisibilityRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        ((View) target).setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}
