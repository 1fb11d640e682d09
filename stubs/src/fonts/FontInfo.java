// Stub for androidx.core FontsContractCompat.FontInfo with its fields as TaskRunner reads them
package fonts;

import android.net.Uri;

public abstract class FontInfo {
    public int resultCode;
    public Uri uri;
}
