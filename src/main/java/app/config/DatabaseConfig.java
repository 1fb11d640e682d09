/*
 * The runtime configuration every part reads: written at start (App: brand colour, host, user
 * agent) and by the Remote Config bootstrap (HostConfigFetcher: XOR key, user agent, live and
 * movie/series hosts, DoH endpoints, login host domain). Blank hosts mean "use the caller's host".
 * dohEndpoints is empty until set, and DohResolver then uses defaultDohEndpoints.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseConfig {
    public static int primaryColor;
    public static String host = "";
    public static String userAgent = "";
    /** Key of the panel's XOR body encoding. */
    public static String xorKey = "";
    public static String liveHost = "";
    public static String movieSeriesHost = "";
    public static String buildTimeApiDomain = "";
    public static List<String> dohEndpoints = new ArrayList<>();
    public static final List<String> defaultDohEndpoints = List.of("https://dns.google/resolve", "https://cloudflare-dns.com/dns-query");
    public static final String databaseName = "app.db";
    /**
     * Completed once the start's host bootstrap (StartupTask) has applied the XOR key, the stored one
     * or Remote Config's; panel requests wait for it.
     */
    public static final kotlinx.coroutines.CompletableDeferred<kotlin.Unit> bootstrapped =
            kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);

    private DatabaseConfig() {
    }

    /**
     * Takes a JSON array or a comma, space or newline separated list of endpoint URLs; an empty
     * value clears the list.
     */
    public static void applyDohEndpoints(String value) {
        List<String> endpoints = new ArrayList<>();
        for (String endpoint : value.replaceAll("[\\[\\]\"]", "").split("[,\\s]+")) {
            if (!endpoint.isEmpty()) {
                endpoints.add(endpoint);
            }
        }
        dohEndpoints = endpoints;
    }
}
