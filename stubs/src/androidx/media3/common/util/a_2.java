// Stub for R8-outlined helpers merged under a media3 package name: only the members the first-commit files here call
package androidx.media3.common.util;

import java.util.Iterator;

public final class a_2 {
    // R8 throw helper: takes the next element, which can never be had here
    public static Throwable c(Iterator it) {
        it.next();
        return new ClassCastException();
    }
}
