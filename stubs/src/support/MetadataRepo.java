// Stub for emoji2 MetadataRepo (its constructor is private), the constructor TaskRunner case 19 calls
package support;

import android.graphics.Typeface;

public final class MetadataRepo {
    public MetadataRepo(Typeface typeface, metadata.MetadataList list) {
    }
}
