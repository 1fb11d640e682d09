// Stub for Glide ResourceEncoder as MixedCallbacks implements it: encode, and getEncodeStrategy as the
// strategy's number (the real one returns the EncodeStrategy enum)
package glide;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object resource, File file, Options options);

    int getEncodeStrategy(Options options);
}
