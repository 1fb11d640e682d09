/*
 * Declares every preference key the app stores, each a PreferencesKey wrapping the exact string
 * name saved on disk. Snapshot reads nearly all of them with fixed fallbacks, and
 * ServerConfigSaver writes the MAC address and serial number keys. Changing a string makes values
 * stored under the old name unreadable.
 */
package app.storage;

import preferences.PreferencesKey;

public abstract class PrefKeys {
    public static final PreferencesKey activationTypeKey = new PreferencesKey("PREF_KEY_ACTIVATION_TYPE");
    public static final PreferencesKey activeCodeKey = new PreferencesKey("PREF_KEY_ACTIVE_CODE");
    /**
     * Snapshot falls back to true for this key, the only boolean whose fallback is true.
     */
    public static final PreferencesKey dohEnabledKey = new PreferencesKey("PREF_KEY_DOH_ENABLED");
    public static final PreferencesKey dohEndpointsKey = new PreferencesKey("PREF_KEY_DOH_ENDPOINTS");
    /**
     * Snapshot reads this key into expireDate, with an empty-string fallback.
     */
    public static final PreferencesKey expireKey = new PreferencesKey("PREF_KEY_EXPIRE");
    public static final PreferencesKey hideAdultKey = new PreferencesKey("PREF_KEY_HIDE_ADULT");
    public static final PreferencesKey hostKey = new PreferencesKey("PREF_KEY_HOST");
    public static final PreferencesKey isLoggedInKey = new PreferencesKey("PREF_KEY_IS_LOGGED_IN");
    public static final PreferencesKey liveHostKey = new PreferencesKey("PREF_KEY_LIVE_HOST");
    public static final PreferencesKey liveVideoFitKey = new PreferencesKey("PREF_KEY_LIVE_VIDEO_FIT");
    public static final PreferencesKey macAddressKey = new PreferencesKey("PREF_KEY_MAC_ADDRESS");
    public static final PreferencesKey movieSeriesHostKey = new PreferencesKey("PREF_KEY_MOVIE_SERIES_HOST");
    /**
     * Unlike the others, this name is lowercase with no PREF_KEY_ prefix, and Snapshot does not
     * read it.
     */
    public static final PreferencesKey notificationsListKey = new PreferencesKey("notifications_list");
    public static final PreferencesKey panelHostKey = new PreferencesKey("PREF_KEY_PANEL_HOST");
    public static final PreferencesKey parentalPinKey = new PreferencesKey("PREF_KEY_PARENTAL_PIN");
    public static final PreferencesKey passwordKey = new PreferencesKey("PREF_KEY_PASSWORD");
    /**
     * Snapshot reads this key into playerApiUrl.
     */
    public static final PreferencesKey playerApiKey = new PreferencesKey("PREF_KEY_PLAYER_API");
    /**
     * Snapshot gives the three player keys the fallback "media3" when unset.
     */
    public static final PreferencesKey playerLiveKey = new PreferencesKey("PREF_KEY_PLAYER_LIVE");
    public static final PreferencesKey playerMoviesKey = new PreferencesKey("PREF_KEY_PLAYER_MOVIES");
    public static final PreferencesKey playerSeriesKey = new PreferencesKey("PREF_KEY_PLAYER_SERIES");
    /**
     * Snapshot falls back to "80" here; the other server keys fall back to an empty string.
     */
    public static final PreferencesKey portKey = new PreferencesKey("PREF_KEY_PORT");
    public static final PreferencesKey runOnStartupKey = new PreferencesKey("PREF_KEY_RUN_ON_STARTUP");
    public static final PreferencesKey searchHistoryLiveKey = new PreferencesKey("PREF_KEY_SEARCH_HISTORY_LIVE");
    public static final PreferencesKey searchHistoryMoviesKey = new PreferencesKey("PREF_KEY_SEARCH_HISTORY_MOVIES");
    public static final PreferencesKey searchHistorySeriesKey = new PreferencesKey("PREF_KEY_SEARCH_HISTORY_SERIES");
    public static final PreferencesKey serialNumberKey = new PreferencesKey("PREF_KEY_SERIAL_NUMBER");
    /**
     * Snapshot falls back to "dark" when this key is unset.
     */
    public static final PreferencesKey themeModeKey = new PreferencesKey("PREF_KEY_THEME_MODE");
    public static final PreferencesKey timeZoneKey = new PreferencesKey("PREF_KEY_TIME_ZONE");
    public static final PreferencesKey tokenKey = new PreferencesKey("PREF_KEY_TOKEN");
    public static final PreferencesKey userAgentKey = new PreferencesKey("PREF_KEY_USER_AGENT");
    public static final PreferencesKey userAgentOverrideKey = new PreferencesKey("PREF_KEY_USER_AGENT_OVERRIDE");
    public static final PreferencesKey usernameKey = new PreferencesKey("PREF_KEY_USERNAME");
    /**
     * Snapshot reads this key into xorKeyOverride, and the liveHost, dohEndpoints and
     * movieSeriesHost keys into the matching Override fields, all with empty-string fallbacks.
     */
    public static final PreferencesKey xorKey = new PreferencesKey("PREF_KEY_XOR_KEY");
}
