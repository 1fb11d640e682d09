// Stub for Glide GifFrameLoader state under its shrunk name: the decoder a holding the data buffer d
package F1;

import java.nio.ByteBuffer;

public abstract class h_2 {
    public Decoder a;

    public abstract static class Decoder {
        public ByteBuffer d;
    }
}
