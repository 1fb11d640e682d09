// Stub for androidx.core TypefaceCompat.sTypefaceCompatImpl (not public), under the name TaskRunner uses
package graphics;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceCompatHolder {
    public static Impl impl;

    public interface Impl {
        Typeface createFromFonts(Context context, fonts.FontInfo[] fonts, int style);
    }
}
