/*
 * A process-wide, thread-safe map from host name to CacheEntry, shared by the resolver and the
 * failure listener. Empty results are never stored, so an empty lookup is retried next time.
 */
package app.dns;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class DnsCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static void put(String host, List addresses) {
        if (addresses.isEmpty()) {
            return;
        }
        // entries expire after five minutes
        cache.put(host, new CacheEntry(addresses, System.currentTimeMillis() + 300000));
    }
}
