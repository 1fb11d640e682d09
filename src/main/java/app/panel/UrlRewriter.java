/*
 * Rewrites the host and port of stream urls. resolveHost reads the stream type from the url path
 * and picks DatabaseConfig.liveHost or movieSeriesHost, falling back to the caller's host when that
 * setting is blank. withLiveHost and withVodHost skip the path check and pick a host directly. All
 * of them end in withHost, which swaps host and port while keeping scheme, path and query, and
 * returns the url unchanged when it cannot be parsed or has no host.
 */
package app.panel;

import java.net.URI;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import app.config.DatabaseConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlRewriter {
    /**
     * Only the segment values live, movie and series choose a configured host, and any other value
     * uses fallbackHost. A path with fewer than four non-empty segments returns url untouched.
     */
    public static String resolveHost(String url, String fallbackHost) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fallbackHost, "fallbackHost");
        Object failure;
        try {
            failure = new URI(url);
        }
        catch (Throwable e) {
            failure = ResultKt.createFailure(e);
        }
        // Parse errors are caught rather than thrown. A failure result becomes a null uri, and the
        // method then returns url as is.
        URI uri = failure instanceof Result.Failure ? null : (URI) failure;
        String category = null;
        String categoryHost = "";
        if (uri != null) {
            String path = uri.getPath();
            Iterable parts = StringsKt.split(StringsKt.trim(path == null ? "" : path, new char[]{'/'}), new char[]{'/'}, false, 0);
            ArrayList collection = new ArrayList();
            // Empty segments, such as those left by doubled slashes, are skipped so they do not
            // shift the count from the end.
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    collection.add(part);
                }
            }
            // the stream type is the fourth path segment from the end
            if (collection.size() >= 4) {
                // With non-empty segments movie, u, p and 7.mp4, the size is 4 and index 0 gives
                // movie.
                category = (String) collection.get(collection.size() - 4);
            }
        }
        if (category == null) {
            return url;
        }
        // The hash comparison only narrows the choice. Each branch confirms with equals, so a
        // string with a matching hash but different text still leaves categoryHost empty.
        int hashCode = category.hashCode();
        if (hashCode != -905838985) {
            if (hashCode == 3322092) {
                if (category.equals("live")) {
                    categoryHost = DatabaseConfig.liveHost;
                }
            }
            else if (hashCode == 104087344 && category.equals("movie")) {
                categoryHost = DatabaseConfig.movieSeriesHost;
            }
        }
        else if (category.equals("series")) {
            categoryHost = DatabaseConfig.movieSeriesHost;
        }
        // A blank configured host, including the empty value left for an unknown category, falls
        // back to fallbackHost.
        return withHost(url, !StringsKt.isBlank(categoryHost) ? categoryHost : fallbackHost);
    }

    /**
     * hostPort may carry a scheme, a path and a port, but only the host name and port are taken
     * from it. An empty host name keeps the url's own host.
     */
    public static String withHost(String url, String hostPort) {
        Intrinsics.checkNotNullParameter(url, "url");
        Object failure;
        try {
            failure = new URI(url);
        }
        catch (Throwable e) {
            failure = ResultKt.createFailure(e);
        }
        URI uri = failure instanceof Result.Failure ? null : (URI) failure;
        if (uri == null) {
            return url;
        }
        String host = uri.getHost();
        if (host == null) {
            return url;
        }
        String hostPart = StringsKt.trim(StringsKt.trim(hostPort).toString()).toString();
        // Everything up to and including :// is dropped, then everything from the first slash on,
        // leaving host and optional port.
        int schemeEnd = StringsKt.indexOf(hostPart, "://", 0, false);
        if (schemeEnd >= 0) {
            hostPart = hostPart.substring(schemeEnd + 3);
            Intrinsics.checkNotNullExpressionValue(hostPart, "substring(...)");
        }
        int slash = StringsKt.indexOf(hostPart, '/', 0, false);
        if (slash != -1) {
            hostPart = hostPart.substring(0, slash);
            Intrinsics.checkNotNullExpressionValue(hostPart, "substring(...)");
        }
        // Text before the colon is the host name and text after is parsed as an int. Non-numeric
        // text gives no port, so h:abc yields host h without a port.
        int colon = StringsKt.lastIndexOf(hostPart, ':', StringsKt.getLastIndex(hostPart), false);
        Pair pair;
        if (colon >= 0) {
            String name = hostPart.substring(0, colon);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
            String portText = hostPart.substring(colon + 1);
            Intrinsics.checkNotNullExpressionValue(portText, "substring(...)");
            Integer parsedPort = StringsKt.toIntOrNull(portText);
            pair = new Pair(name, parsedPort);
        }
        else {
            pair = new Pair(hostPart, null);
        }
        String newHost = (String) pair.component1();
        Integer newPort = (Integer) pair.component2();
        if (newHost.length() != 0) {
            host = newHost;
        }
        // a port already present in the url takes precedence
        int port = uri.getPort();
        Integer urlPort = port == -1 ? null : port;
        if (urlPort != null) {
            newPort = urlPort;
        }
        Integer finalPort;
        // Suppose the url has port 2082 and hostPort is b: the result uses b:8080. If the url has
        // no port and hostPort is b:9000, the result uses b:9000. If neither has a port, none is
        // written.
        if (newPort != null) {
            int value = newPort.intValue();
            // port 2082 is replaced by 8080
            finalPort = value == 2082 ? 8080 : value;
        }
        else {
            finalPort = null;
        }
        if (finalPort != null) {
            host = host + ":" + finalPort;
        }
        // A missing scheme becomes http. The url's fragment and user info are not carried into the
        // rebuilt string.
        String scheme = uri.getScheme();
        if (scheme == null) {
            scheme = "http";
        }
        String rawPath = uri.getRawPath();
        if (rawPath == null) {
            rawPath = "";
        }
        String rawQuery = uri.getRawQuery();
        if (rawQuery != null) {
            rawQuery = "?".concat(rawQuery);
        }
        return scheme + "://" + host + rawPath + (rawQuery != null ? rawQuery : "");
    }

    /**
     * Uses the configured live host unless it is blank, then fallbackHost.
     */
    public static String withLiveHost(String url, String fallbackHost) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fallbackHost, "fallbackHost");
        String liveHost = DatabaseConfig.liveHost;
        return withHost(url, !StringsKt.isBlank(liveHost) ? liveHost : fallbackHost);
    }

    /**
     * When the vod host is blank, an empty host part is passed, so withHost keeps the url's host
     * and only adjusts the port.
     */
    public static String withVodHost(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String vodHost = DatabaseConfig.movieSeriesHost;
        return withHost(url, StringsKt.isBlank(vodHost) ? "" : vodHost);
    }
}
