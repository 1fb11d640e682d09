// Stub for the reflected members of androidx.core ActivityRecreator (package-private in core): all left null here, as when the lookups find nothing
package androidx.core.app;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreatorFields {
    public static Class activityThreadClass;
    public static Field mainThreadField;
    public static Field tokenField;
    public static Method performStopActivity3ParamsMethod;
    public static Method performStopActivity2ParamsMethod;
    public static Method requestRelaunchActivityMethod;
    public static Handler mainHandler;
}
