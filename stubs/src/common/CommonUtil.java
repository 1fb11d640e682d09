// Stub for library helpers (Firestore Logger.debug, emoji2 TypefaceCompatUtil.mmap; not served as such), under the name TaskRunner uses
package common;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public abstract class CommonUtil {
    public static void log(int level, String tag, String format, Object... args) {
        android.util.Log.d(tag, String.format(format, args));
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return (MappedByteBuffer) androidx.core.graphics.TypefaceCompatUtil.mmap(context, null, uri);
    }
}
