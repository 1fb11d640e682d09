// Stub for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (not public), with the members TaskRunner case 19 touches
package emoji;

import android.content.Context;

public abstract class FontRequestMetadataLoader {
    public final Object lock = new Object();
    public MetadataRepoLoaderCallback callback;
    public Context context;
    public fetch.FontProviderHelper fontProviderHelper;

    public abstract fonts.FontInfo retrieveFontInfo();

    public abstract void cleanUp();
}
