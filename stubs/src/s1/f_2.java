// Stub for a Glide internal interface under its shrunk name (the R8-merged classes f3.e_2 / ProfileInstallerCallbacks implement it); only the members they override (Option.CacheKeyUpdater: update)
package s1;

import java.security.MessageDigest;

public interface f_2 {
    void f(byte[] keyBytes, Object value, MessageDigest digest);
}
