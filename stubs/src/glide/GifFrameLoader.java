// Stub for Glide GifFrameLoader (its decoder is private in Glide): the decoder holding the raw data buffer
package glide;

import java.nio.ByteBuffer;

public abstract class GifFrameLoader {
    public GifDecoder gifDecoder;

    public abstract static class GifDecoder {
        public ByteBuffer rawData;
    }
}
