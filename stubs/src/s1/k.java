// Stub for a Glide internal interface under its shrunk name (the R8-merged classes f3.e_2 / ProfileInstallerCallbacks implement it); only the members they override (ResourceEncoder: encode, getEncodeStrategy)
package s1;

import java.io.File;

public interface k {
    boolean e(Object resource, File file, h_2 options);

    int h(h_2 options);
}
