// Stub for an emoji2 internal of FontRequestEmojiCompatConfig (not public), under the name TaskRunner case 19 uses (FontRequestMetadataLoader)
package emoji;

import android.content.Context;

public abstract class FontLoader {
    public final Object lock = new Object();
    public check.Guard callback;
    public Context context;
    public fetch.FontFetcher fetcher;

    public abstract fonts.FontInfo fetchFont();

    public abstract void cleanUp();
}
