/*
 * Immutable copy of all stored settings taken from one Preferences object. The second constructor
 * looks up each PrefKeys entry and uses a fixed fallback for any unset key. It passes the 32
 * values by position to the primary constructor, which null-checks every string. Equality, hashing
 * and the text form cover all 32 fields in the same order, so two snapshots built from the same
 * stored values compare equal.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.Preferences;
import util.HashCodes;

public final class Snapshot {
    public final String activationType;
    public final String activeCode;
    /**
     * Loaded from PrefKeys.dohEndpointsKey.
     */
    public final String dohEndpointsOverride;
    /**
     * Loaded from dohEnabledKey, with a fallback of true rather than false.
     */
    public final boolean dohEnabled;
    public final boolean hideAdult;
    public final String host;
    /**
     * Loaded from PrefKeys.liveHostKey.
     */
    public final String liveHostOverride;
    /**
     * Falls back to "fill" when unset.
     */
    public final String liveVideoFit;
    public final boolean isLoggedIn;
    public final String macAddress;
    /**
     * Loaded from PrefKeys.movieSeriesHostKey.
     */
    public final String movieSeriesHostOverride;
    public final String panelHost;
    public final String parentalPin;
    public final String password;
    /**
     * Loaded from PrefKeys.playerApiKey.
     */
    public final String playerApiUrl;
    /**
     * Each of the three player fields falls back to "media3".
     */
    public final String playerLive;
    public final String playerMovies;
    public final String playerSeries;
    /**
     * Kept as text, with a fallback of "80".
     */
    public final String port;
    public final boolean runOnStartup;
    public final String searchHistoryLive;
    public final String searchHistoryMovies;
    public final String searchHistorySeries;
    public final String serialNumber;
    /**
     * Falls back to "dark" when unset.
     */
    public final String themeMode;
    /**
     * Loaded from PrefKeys.timeZoneKey.
     */
    public final String timezone;
    public final String token;
    public final String username;
    public final String userAgent;
    /**
     * Loaded from PrefKeys.expireKey.
     */
    public final String expireDate;
    /**
     * Loaded from userAgentOverrideKey, separate from userAgent, which comes from userAgentKey.
     */
    public final String userAgentOverride;
    /**
     * Loaded from PrefKeys.xorKey.
     */
    public final String xorKeyOverride;

    /**
     * Parameter order differs from field declaration order, and 28 of the 32 parameters are
     * Strings. Callers must match positions exactly, because the compiler will not catch two
     * swapped string arguments. Every string is checked before any field is assigned, so a null
     * argument throws before assignment starts; the four booleans are primitives and need no
     * check.
     */
    public Snapshot(String host, String port, String username, String password, String activeCode, String macAddress,
            String serialNumber, String token, String expireDate, String activationType, boolean isLoggedIn,
            String userAgent, String timezone, String panelHost, String playerApiUrl, String themeMode,
            String parentalPin, boolean hideAdult, boolean dohEnabled, boolean runOnStartup, String liveVideoFit,
            String playerLive, String playerMovies, String playerSeries, String searchHistoryMovies,
            String searchHistorySeries, String searchHistoryLive, String xorKeyOverride, String userAgentOverride,
            String liveHostOverride, String dohEndpointsOverride, String movieSeriesHostOverride) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(activeCode, "activeCode");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        Intrinsics.checkNotNullParameter(activationType, "activationType");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Intrinsics.checkNotNullParameter(panelHost, "panelHost");
        Intrinsics.checkNotNullParameter(playerApiUrl, "playerApiUrl");
        Intrinsics.checkNotNullParameter(themeMode, "themeMode");
        Intrinsics.checkNotNullParameter(parentalPin, "parentalPin");
        Intrinsics.checkNotNullParameter(liveVideoFit, "liveVideoFit");
        Intrinsics.checkNotNullParameter(playerLive, "playerLive");
        Intrinsics.checkNotNullParameter(playerMovies, "playerMovies");
        Intrinsics.checkNotNullParameter(playerSeries, "playerSeries");
        Intrinsics.checkNotNullParameter(searchHistoryMovies, "searchHistoryMovies");
        Intrinsics.checkNotNullParameter(searchHistorySeries, "searchHistorySeries");
        Intrinsics.checkNotNullParameter(searchHistoryLive, "searchHistoryLive");
        Intrinsics.checkNotNullParameter(xorKeyOverride, "xorKeyOverride");
        Intrinsics.checkNotNullParameter(userAgentOverride, "userAgentOverride");
        Intrinsics.checkNotNullParameter(liveHostOverride, "liveHostOverride");
        Intrinsics.checkNotNullParameter(dohEndpointsOverride, "dohEndpointsOverride");
        Intrinsics.checkNotNullParameter(movieSeriesHostOverride, "movieSeriesHostOverride");
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.activeCode = activeCode;
        this.macAddress = macAddress;
        this.serialNumber = serialNumber;
        this.token = token;
        this.expireDate = expireDate;
        this.activationType = activationType;
        this.isLoggedIn = isLoggedIn;
        this.userAgent = userAgent;
        this.timezone = timezone;
        this.panelHost = panelHost;
        this.playerApiUrl = playerApiUrl;
        this.themeMode = themeMode;
        this.parentalPin = parentalPin;
        this.hideAdult = hideAdult;
        this.dohEnabled = dohEnabled;
        this.runOnStartup = runOnStartup;
        this.liveVideoFit = liveVideoFit;
        this.playerLive = playerLive;
        this.playerMovies = playerMovies;
        this.playerSeries = playerSeries;
        this.searchHistoryMovies = searchHistoryMovies;
        this.searchHistorySeries = searchHistorySeries;
        this.searchHistoryLive = searchHistoryLive;
        this.xorKeyOverride = xorKeyOverride;
        this.userAgentOverride = userAgentOverride;
        this.liveHostOverride = liveHostOverride;
        this.dohEndpointsOverride = dohEndpointsOverride;
        this.movieSeriesHostOverride = movieSeriesHostOverride;
    }

    /**
     * Arguments run left to right, so checkPrefs runs before any key is read and a null
     * preferences throws there. Each argument must stay in the primary constructor's parameter
     * order; for example the twenty-first value, from liveVideoFitKey, lands in liveVideoFit.
     * Fallbacks when a key is unset: port "80", themeMode "dark", dohEnabled true, liveVideoFit
     * "fill" and the three players "media3". All other strings fall back to an empty string and
     * all other booleans to false.
     */
    public Snapshot(Preferences preferences) {
        this(readString(checkPrefs(preferences), PrefKeys.hostKey, ""),
                readString(preferences, PrefKeys.portKey, "80"),
                readString(preferences, PrefKeys.usernameKey, ""),
                readString(preferences, PrefKeys.passwordKey, ""),
                readString(preferences, PrefKeys.activeCodeKey, ""),
                readString(preferences, PrefKeys.macAddressKey, ""),
                readString(preferences, PrefKeys.serialNumberKey, ""),
                readString(preferences, PrefKeys.tokenKey, ""),
                readString(preferences, PrefKeys.expireKey, ""),
                readString(preferences, PrefKeys.activationTypeKey, ""),
                readBoolean(preferences, PrefKeys.isLoggedInKey, false),
                readString(preferences, PrefKeys.userAgentKey, ""),
                readString(preferences, PrefKeys.timeZoneKey, ""),
                readString(preferences, PrefKeys.panelHostKey, ""),
                readString(preferences, PrefKeys.playerApiKey, ""),
                readString(preferences, PrefKeys.themeModeKey, "dark"),
                readString(preferences, PrefKeys.parentalPinKey, ""),
                readBoolean(preferences, PrefKeys.hideAdultKey, false),
                readBoolean(preferences, PrefKeys.dohEnabledKey, true),
                readBoolean(preferences, PrefKeys.runOnStartupKey, false),
                readString(preferences, PrefKeys.liveVideoFitKey, "fill"),
                readString(preferences, PrefKeys.playerLiveKey, "media3"),
                readString(preferences, PrefKeys.playerMoviesKey, "media3"),
                readString(preferences, PrefKeys.playerSeriesKey, "media3"),
                readString(preferences, PrefKeys.searchHistoryMoviesKey, ""),
                readString(preferences, PrefKeys.searchHistorySeriesKey, ""),
                readString(preferences, PrefKeys.searchHistoryLiveKey, ""),
                readString(preferences, PrefKeys.xorKey, ""),
                readString(preferences, PrefKeys.userAgentOverrideKey, ""),
                readString(preferences, PrefKeys.liveHostKey, ""),
                readString(preferences, PrefKeys.dohEndpointsKey, ""),
                readString(preferences, PrefKeys.movieSeriesHostKey, ""));
    }

    /**
     * The null check sits in a static helper so it can run inside the this(...) call, where no
     * statement may come before the delegation.
     */
    private static Preferences checkPrefs(Preferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "prefs");
        return preferences;
    }

    // Stored value for the key, or the fallback when the key is unset.
    private static String readString(Preferences preferences, Preferences.Key key, String fallback) {
        // The cast expects a String under this key, so a value of another type throws
        // ClassCastException. Only a missing key takes the fallback; a stored empty string is
        // returned as it is.
        String value = (String) preferences.get(key);
        return value == null ? fallback : value;
    }

    private static boolean readBoolean(Preferences preferences, Preferences.Key key, boolean fallback) {
        // Same lookup as readString but for Boolean: a present value is unboxed, otherwise the
        // fallback is returned, and a non-Boolean value throws ClassCastException.
        Boolean value = (Boolean) preferences.get(key);
        return value != null ? value.booleanValue() : fallback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof Snapshot)) {
            return false;
        }
        Snapshot snapshot = (Snapshot) other;
        if (!Intrinsics.areEqual(host, snapshot.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(port, snapshot.port)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, snapshot.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, snapshot.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(activeCode, snapshot.activeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(macAddress, snapshot.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(serialNumber, snapshot.serialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(token, snapshot.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(expireDate, snapshot.expireDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(activationType, snapshot.activationType)) {
            return false;
        }
        if (isLoggedIn != snapshot.isLoggedIn) {
            return false;
        }
        if (!Intrinsics.areEqual(userAgent, snapshot.userAgent)) {
            return false;
        }
        if (!Intrinsics.areEqual(timezone, snapshot.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(panelHost, snapshot.panelHost)) {
            return false;
        }
        if (!Intrinsics.areEqual(playerApiUrl, snapshot.playerApiUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(themeMode, snapshot.themeMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(parentalPin, snapshot.parentalPin)) {
            return false;
        }
        if (hideAdult != snapshot.hideAdult) {
            return false;
        }
        if (dohEnabled != snapshot.dohEnabled) {
            return false;
        }
        if (runOnStartup != snapshot.runOnStartup) {
            return false;
        }
        if (!Intrinsics.areEqual(liveVideoFit, snapshot.liveVideoFit)) {
            return false;
        }
        if (!Intrinsics.areEqual(playerLive, snapshot.playerLive)) {
            return false;
        }
        if (!Intrinsics.areEqual(playerMovies, snapshot.playerMovies)) {
            return false;
        }
        if (!Intrinsics.areEqual(playerSeries, snapshot.playerSeries)) {
            return false;
        }
        if (!Intrinsics.areEqual(searchHistoryMovies, snapshot.searchHistoryMovies)) {
            return false;
        }
        if (!Intrinsics.areEqual(searchHistorySeries, snapshot.searchHistorySeries)) {
            return false;
        }
        if (!Intrinsics.areEqual(searchHistoryLive, snapshot.searchHistoryLive)) {
            return false;
        }
        if (!Intrinsics.areEqual(xorKeyOverride, snapshot.xorKeyOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(userAgentOverride, snapshot.userAgentOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(liveHostOverride, snapshot.liveHostOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(dohEndpointsOverride, snapshot.dohEndpointsOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(movieSeriesHostOverride, snapshot.movieSeriesHostOverride)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from host's hash alone, with no separate seed added.
        int result = host.hashCode() * 31;
        result = HashCodes.combine(result, 31, port);
        result = HashCodes.combine(result, 31, username);
        result = HashCodes.combine(result, 31, password);
        result = HashCodes.combine(result, 31, activeCode);
        result = HashCodes.combine(result, 31, macAddress);
        result = HashCodes.combine(result, 31, serialNumber);
        result = HashCodes.combine(result, 31, token);
        result = HashCodes.combine(result, 31, expireDate);
        result = HashCodes.combine(result, 31, activationType);
        result = (Boolean.hashCode(isLoggedIn) + result) * 31;
        result = HashCodes.combine(result, 31, userAgent);
        result = HashCodes.combine(result, 31, timezone);
        result = HashCodes.combine(result, 31, panelHost);
        result = HashCodes.combine(result, 31, playerApiUrl);
        result = HashCodes.combine(result, 31, themeMode);
        result = HashCodes.combine(result, 31, parentalPin);
        result = (Boolean.hashCode(hideAdult) + result) * 31;
        result = (Boolean.hashCode(dohEnabled) + result) * 31;
        result = (Boolean.hashCode(runOnStartup) + result) * 31;
        result = HashCodes.combine(result, 31, liveVideoFit);
        result = HashCodes.combine(result, 31, playerLive);
        result = HashCodes.combine(result, 31, playerMovies);
        result = HashCodes.combine(result, 31, playerSeries);
        result = HashCodes.combine(result, 31, searchHistoryMovies);
        result = HashCodes.combine(result, 31, searchHistorySeries);
        result = HashCodes.combine(result, 31, searchHistoryLive);
        result = HashCodes.combine(result, 31, xorKeyOverride);
        result = HashCodes.combine(result, 31, userAgentOverride);
        result = HashCodes.combine(result, 31, liveHostOverride);
        result = HashCodes.combine(result, 31, dohEndpointsOverride);
        // The last field's hash is added without a multiply, the same pattern
        // ServerConfig.hashCode uses for password.
        return movieSeriesHostOverride.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Snapshot(host=").append(host).append(", port=")
                .append(port).append(", username=").append(username).append(", password=").append(password)
                .append(", activeCode=").append(activeCode).append(", macAddress=").append(macAddress)
                .append(", serialNumber=").append(serialNumber).append(", token=").append(token)
                .append(", expireDate=").append(expireDate).append(", activationType=").append(activationType)
                .append(", isLoggedIn=").append(isLoggedIn).append(", userAgent=").append(userAgent)
                .append(", timezone=").append(timezone).append(", panelHost=").append(panelHost)
                .append(", playerApiUrl=").append(playerApiUrl).append(", themeMode=").append(themeMode)
                .append(", parentalPin=").append(parentalPin).append(", hideAdult=").append(hideAdult)
                .append(", dohEnabled=").append(dohEnabled).append(", runOnStartup=").append(runOnStartup)
                .append(", liveVideoFit=").append(liveVideoFit).append(", playerLive=").append(playerLive)
                .append(", playerMovies=").append(playerMovies).append(", playerSeries=").append(playerSeries)
                .append(", searchHistoryMovies=").append(searchHistoryMovies).append(", searchHistorySeries=")
                .append(searchHistorySeries).append(", searchHistoryLive=").append(searchHistoryLive)
                .append(", xorKeyOverride=").append(xorKeyOverride).append(", userAgentOverride=")
                .append(userAgentOverride).append(", liveHostOverride=").append(liveHostOverride)
                .append(", dohEndpointsOverride=").append(dohEndpointsOverride)
                .append(", movieSeriesHostOverride=").append(movieSeriesHostOverride).append(")").toString();
    }
}
