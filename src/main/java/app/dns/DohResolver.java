/*
 * Resolves host names for OkHttp by trying DNS-over-HTTPS JSON endpoints in order, with a shared
 * expiring cache in front and system DNS behind. lookup first short-circuits localhost and IP
 * literals, then checks DnsCache. It then calls queryDoh for each endpoint until one yields
 * A-record strings, converts those to InetAddress and caches them. If every endpoint fails or
 * returns nothing, system resolution is tried; if that fails too, an empty list is returned
 * instead of an exception.
 */
package app.dns;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.config.DatabaseConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DohResolver implements Dns {
    /**
     * Client used only to send the DoH HTTP queries.
     */
    public final OkHttpClient client;

    public DohResolver(OkHttpClient httpClient) {
        this.client = httpClient;
    }

    @Override // okhttp3.Dns
    public final List lookup(String str) throws UnknownHostException {
        List list;
        Object obj;
        Object ResolveAddress;
        // localhost goes straight to the system resolver. A NullPointerException from it is
        // rethrown as UnknownHostException, so here an exception escapes instead of an empty
        // result.
        if (str.equalsIgnoreCase("localhost")) {
            try {
                InetAddress[] allByName = InetAddress.getAllByName(str);
                return ArraysKt.toList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(str));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        }
        try {
            // getByName only validates an IP literal, but for a name it may do a system lookup.
            // Any failure is held as a Result failure rather than thrown.
            ResolveAddress = InetAddress.getByName(str);
        } catch (Throwable th) {
            ResolveAddress = ResultKt.createFailure(th);
        }
        boolean z = ResolveAddress instanceof Result.Failure;
        InetAddress inetAddress = (InetAddress) (z ? null : ResolveAddress);
        // An IP literal resolves to itself
        if (inetAddress != null && str.equals(inetAddress.getHostAddress())) {
            return CollectionsKt.listOf(inetAddress);
        }
        ConcurrentHashMap concurrentHashMap = DnsCache.cache;
        CacheEntry cacheEntry = (CacheEntry) concurrentHashMap.get(str);
        if (cacheEntry != null) {
            // An entry is valid up to and including its expiresAt millisecond. An expired entry is
            // removed here so the map does not keep stale hosts.
            if (System.currentTimeMillis() <= cacheEntry.expiresAt) {
                list = cacheEntry.addrs;
            } else {
                concurrentHashMap.remove(str);
                list = null;
            }
        } else {
            list = null;
        }
        if (list != null) {
            return list;
        }
        // Configured endpoints take precedence, and the defaults are used only when that list is
        // empty. Endpoints are tried in list order and the first non-empty answer wins.
        Object obj2 = DatabaseConfig.dohEndpoints;
        if (((Collection) obj2).isEmpty()) {
            obj2 = DatabaseConfig.defaultDohEndpoints;
        }
        Iterator it = ((List) obj2).iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            try {
                // An empty result (HTTP error, unparsable body or no A records) moves silently to
                // the next endpoint. An exception is logged at debug level and also moves on.
                List queryDoh = queryDoh(str2, str);
                if (!queryDoh.isEmpty()) {
                    // Answer strings are converted with getByName. If any conversion throws, the
                    // catch below skips this endpoint entirely and nothing is cached.
                    List<InetAddress> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(queryDoh, 10));
                    Iterator it2 = queryDoh.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(InetAddress.getByName((String) it2.next()));
                    }
                    // Stored for five minutes by DnsCache.put, whatever TTL the response carried,
                    // since queryDoh reads no TTL.
                    DnsCache.put(str, arrayList);
                    Log.i("DoH", str + " → " + CollectionsKt.joinToString(queryDoh, ", ", "", "", -1, "...", null) + " via " + str2);
                    return arrayList;
                }
            } catch (Exception e2) {
                Log.d("DoH", str2 + " failed for " + str + ": " + e2.getMessage());
            }
        }
        Log.i("DoH", "WARN all DoH endpoints failed for " + str + " — falling back to system DNS");
        // A NullPointerException is wrapped as in the localhost case, but the outer catch turns it
        // and any other failure into a Result failure, so nothing propagates from the fallback.
        try {
            try {
                InetAddress[] allByName2 = InetAddress.getAllByName(str);
                obj = ArraysKt.toList(allByName2);
            } catch (NullPointerException e3) {
                UnknownHostException unknownHostException2 = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(str));
                unknownHostException2.initCause(e3);
                throw unknownHostException2;
            }
        } catch (Throwable th2) {
            obj = ResultKt.createFailure(th2);
        }
        boolean isFailure = obj instanceof Result.Failure;
        List list2 = (List) (!isFailure ? obj : null);
        if (list2 != null) {
            DnsCache.put(str, list2);
        }
        // On failure the caller receives an empty list rather than an exception, and nothing is
        // cached.
        return (List) (isFailure ? EmptyList.INSTANCE : obj);
    }

    public final List queryDoh(String str, String str2) throws IOException {
        List list;
        // Builds a GET query of the form endpoint?name=host&type=A. Only A records are requested,
        // so a host with no IPv4 address gets an empty result from every endpoint.
        String str3 = str + "?name=" + str2 + "&type=A";
        Request.Builder builder = new Request.Builder();
        builder.url(str3);
        builder.header("Accept", "application/dns-json");
        // A synchronous call on the caller's thread; an IOException from execute propagates to
        // lookup, which catches it per endpoint.
        Response execute = this.client.newCall(builder.build()).execute();
        // Every early return below closes the response first, and the outer catch closes it for
        // anything thrown while reading.
        try {
            boolean isSuccessful = execute.isSuccessful();
            EmptyList emptyList = EmptyList.INSTANCE;
            if (!isSuccessful) {
                CloseableKt.closeFinally(execute, null);
                return emptyList;
            }
            ResponseBody body = execute.body();
            String string = body != null ? body.string() : null;
            Object parseJsonObject;
            try {
                parseJsonObject = JsonParser.parseString(string == null ? "" : string);
            } catch (Throwable th) {
                parseJsonObject = ResultKt.createFailure(th);
            }
            // A parse failure is captured as a Result failure and treated as no answer rather than
            // an error.
            JsonElement jsonElement = parseJsonObject instanceof Result.Failure ? null : (JsonElement) parseJsonObject;
            if (jsonElement == null) {
                CloseableKt.closeFinally(execute, null);
                return emptyList;
            }
            boolean z = jsonElement instanceof JsonObject;
            if (!z) {
                CloseableKt.closeFinally(execute, null);
                return emptyList;
            }
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            JsonElement jsonElement2 = asJsonObject.get("Answer");
            // A missing or non-array Answer field yields an empty list.
            if (jsonElement2 == null || !(jsonElement2 instanceof JsonArray)) {
                CloseableKt.closeFinally(execute, null);
                return emptyList;
            }
            list = new ArrayList();
            Iterator it = jsonElement2.getAsJsonArray().iterator();
            while (it.hasNext()) {
                JsonElement jsonElement3 = (JsonElement) it.next();
                // Non-object entries, records of any other type and blank data strings are
                // skipped. A non-numeric type field makes getAsInt throw, which closes the
                // response and fails this endpoint.
                if (jsonElement3 instanceof JsonObject) {
                    JsonObject asJsonObject2 = jsonElement3.getAsJsonObject();
                    JsonElement jsonElement5 = asJsonObject2.get("type");
                    // type 1 is an A record
                    if (jsonElement5 != null && jsonElement5.getAsInt() == 1) {
                        JsonElement jsonElement6 = asJsonObject2.get("data");
                        String asString = jsonElement6 != null ? jsonElement6.getAsString() : null;
                        if (asString != null && !StringsKt.isBlank(asString)) {
                            list.add(asString);
                        }
                    }
                }
            }
            CloseableKt.closeFinally(execute, null);
            return list;
        } catch (Throwable th2) {
            // Closes the response with the original throwable passed along, then rethrows so
            // lookup logs this endpoint as failed.
            CloseableKt.closeFinally(execute, th2);
            throw th2;
        }
    }
}
