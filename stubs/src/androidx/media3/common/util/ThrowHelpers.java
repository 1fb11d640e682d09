/*
 * A throw helper under a media3 package name (no media3
 * class has it): nextClassCastException takes the next element, which can never be had here, and
 * gives the ClassCastException the caller throws.
 */
package androidx.media3.common.util;

import java.util.Iterator;

public final class ThrowHelpers {
    private ThrowHelpers() {
    }

    public static Throwable nextClassCastException(Iterator it) {
        it.next();
        return new ClassCastException();
    }
}
