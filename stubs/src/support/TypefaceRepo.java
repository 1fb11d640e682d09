// Stub for an emoji2 internal of FontRequestEmojiCompatConfig (not public), under the name TaskRunner case 19 uses (MetadataRepo, private constructor)
package support;

import android.graphics.Typeface;

public final class TypefaceRepo {
    public TypefaceRepo(Typeface typeface, metadata.MetadataList list) {
    }
}
