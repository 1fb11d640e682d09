// Stub for androidx.core ActivityRecreator (package-private in core), under its shrunk name: the reflected members, none found here
package androidx.core.app;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class d_2 {
    public static Class a;
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static Handler g;
}
