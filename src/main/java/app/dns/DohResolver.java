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
    public final List lookup(String hostname) throws UnknownHostException {
        List cached;
        Object systemResult;
        Object literal;
        // localhost goes straight to the system resolver. A NullPointerException from it is
        // rethrown as UnknownHostException, so here an exception escapes instead of an empty
        // result.
        if (hostname.equalsIgnoreCase("localhost")) {
            try {
                InetAddress[] all = InetAddress.getAllByName(hostname);
                return ArraysKt.toList(all);
            } catch (NullPointerException e) {
                UnknownHostException unknown = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknown.initCause(e);
                throw unknown;
            }
        }
        try {
            // getByName only validates an IP literal, but for a name it may do a system lookup.
            // Any failure is held as a Result failure rather than thrown.
            literal = InetAddress.getByName(hostname);
        } catch (Throwable error) {
            literal = ResultKt.createFailure(error);
        }
        boolean isLiteralFailure = literal instanceof Result.Failure;
        InetAddress address = (InetAddress) (isLiteralFailure ? null : literal);
        // An IP literal resolves to itself
        if (address != null && hostname.equals(address.getHostAddress())) {
            return CollectionsKt.listOf(address);
        }
        ConcurrentHashMap cache = DnsCache.cache;
        CacheEntry entry = (CacheEntry) cache.get(hostname);
        if (entry != null) {
            // An entry is valid up to and including its expiresAt millisecond. An expired entry is
            // removed here so the map does not keep stale hosts.
            if (System.currentTimeMillis() <= entry.expiresAt) {
                cached = entry.addrs;
            } else {
                cache.remove(hostname);
                cached = null;
            }
        } else {
            cached = null;
        }
        if (cached != null) {
            return cached;
        }
        // Configured endpoints take precedence, and the defaults are used only when that list is
        // empty. Endpoints are tried in list order and the first non-empty answer wins.
        Object endpoints = DatabaseConfig.dohEndpoints;
        if (((Collection) endpoints).isEmpty()) {
            endpoints = DatabaseConfig.defaultDohEndpoints;
        }
        Iterator endpointIt = ((List) endpoints).iterator();
        while (endpointIt.hasNext()) {
            String endpoint = (String) endpointIt.next();
            try {
                // An empty result (HTTP error, unparsable body or no A records) moves silently to
                // the next endpoint. An exception is logged at debug level and also moves on.
                List answers = queryDoh(endpoint, hostname);
                if (!answers.isEmpty()) {
                    // Answer strings are converted with getByName. If any conversion throws, the
                    // catch below skips this endpoint entirely and nothing is cached.
                    List<InetAddress> addresses = new ArrayList(CollectionsKt.collectionSizeOrDefault(answers, 10));
                    Iterator answerIt = answers.iterator();
                    while (answerIt.hasNext()) {
                        addresses.add(InetAddress.getByName((String) answerIt.next()));
                    }
                    // Stored for five minutes by DnsCache.put, whatever TTL the response carried,
                    // since queryDoh reads no TTL.
                    DnsCache.put(hostname, addresses);
                    Log.i("DoH", hostname + " → " + CollectionsKt.joinToString(answers, ", ", "", "", -1, "...", null) + " via " + endpoint);
                    return addresses;
                }
            } catch (Exception error2) {
                Log.d("DoH", endpoint + " failed for " + hostname + ": " + error2.getMessage());
            }
        }
        Log.i("DoH", "WARN all DoH endpoints failed for " + hostname + " — falling back to system DNS");
        // A NullPointerException is wrapped as in the localhost case, but the outer catch turns it
        // and any other failure into a Result failure, so nothing propagates from the fallback.
        try {
            try {
                InetAddress[] systemAll = InetAddress.getAllByName(hostname);
                systemResult = ArraysKt.toList(systemAll);
            } catch (NullPointerException systemNpe) {
                UnknownHostException systemUnknown = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                systemUnknown.initCause(systemNpe);
                throw systemUnknown;
            }
        } catch (Throwable systemError) {
            systemResult = ResultKt.createFailure(systemError);
        }
        boolean isFailure = systemResult instanceof Result.Failure;
        List systemAddresses = (List) (!isFailure ? systemResult : null);
        if (systemAddresses != null) {
            DnsCache.put(hostname, systemAddresses);
        }
        // On failure the caller receives an empty list rather than an exception, and nothing is
        // cached.
        return (List) (isFailure ? EmptyList.INSTANCE : systemResult);
    }

    public final List queryDoh(String endpoint, String host) throws IOException {
        List addresses;
        // Builds a GET query of the form endpoint?name=host&type=A. Only A records are requested,
        // so a host with no IPv4 address gets an empty result from every endpoint.
        String url = endpoint + "?name=" + host + "&type=A";
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Accept", "application/dns-json");
        // A synchronous call on the caller's thread; an IOException from execute propagates to
        // lookup, which catches it per endpoint.
        Response response = this.client.newCall(builder.build()).execute();
        // Every early return below closes the response first, and the outer catch closes it for
        // anything thrown while reading.
        try {
            boolean isSuccessful = response.isSuccessful();
            EmptyList none = EmptyList.INSTANCE;
            if (!isSuccessful) {
                CloseableKt.closeFinally(response, null);
                return none;
            }
            ResponseBody body = response.body();
            String text = body != null ? body.string() : null;
            Object parsed;
            try {
                parsed = JsonParser.parseString(text == null ? "" : text);
            } catch (Throwable parseError) {
                parsed = ResultKt.createFailure(parseError);
            }
            // A parse failure is captured as a Result failure and treated as no answer rather than
            // an error.
            JsonElement root = parsed instanceof Result.Failure ? null : (JsonElement) parsed;
            if (root == null) {
                CloseableKt.closeFinally(response, null);
                return none;
            }
            boolean isObject = root instanceof JsonObject;
            if (!isObject) {
                CloseableKt.closeFinally(response, null);
                return none;
            }
            JsonObject rootObject = root.getAsJsonObject();
            JsonElement answer = rootObject.get("Answer");
            // A missing or non-array Answer field yields an empty list.
            if (answer == null || !(answer instanceof JsonArray)) {
                CloseableKt.closeFinally(response, null);
                return none;
            }
            addresses = new ArrayList();
            Iterator recordIt = answer.getAsJsonArray().iterator();
            while (recordIt.hasNext()) {
                JsonElement record = (JsonElement) recordIt.next();
                // Non-object entries, records of any other type and blank data strings are
                // skipped. A non-numeric type field makes getAsInt throw, which closes the
                // response and fails this endpoint.
                if (record instanceof JsonObject) {
                    JsonObject fields = record.getAsJsonObject();
                    JsonElement type = fields.get("type");
                    // type 1 is an A record
                    if (type != null && type.getAsInt() == 1) {
                        JsonElement dataField = fields.get("data");
                        String address = dataField != null ? dataField.getAsString() : null;
                        if (address != null && !StringsKt.isBlank(address)) {
                            addresses.add(address);
                        }
                    }
                }
            }
            CloseableKt.closeFinally(response, null);
            return addresses;
        } catch (Throwable error) {
            // Closes the response with the original throwable passed along, then rethrows so
            // lookup logs this endpoint as failed.
            CloseableKt.closeFinally(response, error);
            throw error;
        }
    }
}
