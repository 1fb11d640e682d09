// Stub for a Glide internal interface under its shrunk name (the R8-merged classes f3.e_2 / ProfileInstallerCallbacks implement it); only the members they override (VideoDecoder.MediaInitializer)
package c2;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface a_2 {
    void j(MediaExtractor extractor, Object dataSource) throws IOException;

    void i(MediaMetadataRetriever retriever, Object dataSource);
}
