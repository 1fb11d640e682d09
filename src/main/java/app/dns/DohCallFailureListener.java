/*
 * An OkHttp event listener that drops a host's cached addresses whenever a call to that host
 * fails, so a failing address is not reused for the rest of its five-minute lifetime.
 */
package app.dns;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;

public final class DohCallFailureListener extends EventListener {
    @Override // okhttp3.EventListener
    public final void callFailed(Call call, IOException e) {
        ConcurrentHashMap cache = DnsCache.cache;
        String host = call.request().url().host();
        // Forget the cached addresses so the next attempt resolves the host again
        DnsCache.cache.remove(host);
    }
}
