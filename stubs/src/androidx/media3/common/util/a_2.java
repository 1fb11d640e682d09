/*
 * Library rename: R8-outlined helpers merged under a media3 package name; only the members the
 * built files call. c is a throw helper that takes the next element, which can never be had here;
 * j appends two strings to a builder and gives its text; r joins two strings.
 */
package androidx.media3.common.util;

import java.util.Iterator;

public final class a_2 {
    private a_2() {
    }

    public static Throwable c(Iterator it) {
        it.next();
        return new ClassCastException();
    }

    public static String j(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String r(String first, String second) {
        return first + second;
    }
}
