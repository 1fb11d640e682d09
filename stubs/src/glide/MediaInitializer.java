// Stub for Glide VideoDecoder.MediaInitializer (package-private in Glide): the members MixedCallbacks overrides
package glide;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInitializer {
    void initializeExtractor(MediaExtractor extractor, Object dataSource) throws IOException;

    void initializeRetriever(MediaMetadataRetriever retriever, Object dataSource);
}
