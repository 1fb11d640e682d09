/*
 * Declares every preference key the app stores, each a Preferences.Key wrapping the exact string
 * name saved on disk. Snapshot reads nearly all of them with fixed fallbacks, and
 * ServerConfigSaver writes the MAC address and serial number keys. Changing a string makes values
 * stored under the old name unreadable.
 */
package app.storage;

import androidx.datastore.preferences.core.Preferences;

public abstract class PrefKeys {
    public static final Preferences.Key<String> activationTypeKey = new Preferences.Key<>("PREF_KEY_ACTIVATION_TYPE");
    public static final Preferences.Key<String> activeCodeKey = new Preferences.Key<>("PREF_KEY_ACTIVE_CODE");
    /**
     * Snapshot falls back to true for this key, the only boolean whose fallback is true.
     */
    public static final Preferences.Key<Boolean> dohEnabledKey = new Preferences.Key<>("PREF_KEY_DOH_ENABLED");
    public static final Preferences.Key<String> dohEndpointsKey = new Preferences.Key<>("PREF_KEY_DOH_ENDPOINTS");
    /**
     * Snapshot reads this key into expireDate, with an empty-string fallback.
     */
    public static final Preferences.Key<String> expireKey = new Preferences.Key<>("PREF_KEY_EXPIRE");
    public static final Preferences.Key<Boolean> hideAdultKey = new Preferences.Key<>("PREF_KEY_HIDE_ADULT");
    public static final Preferences.Key<String> hostKey = new Preferences.Key<>("PREF_KEY_HOST");
    public static final Preferences.Key<Boolean> isLoggedInKey = new Preferences.Key<>("PREF_KEY_IS_LOGGED_IN");
    public static final Preferences.Key<String> liveHostKey = new Preferences.Key<>("PREF_KEY_LIVE_HOST");
    public static final Preferences.Key<String> liveVideoFitKey = new Preferences.Key<>("PREF_KEY_LIVE_VIDEO_FIT");
    public static final Preferences.Key<String> macAddressKey = new Preferences.Key<>("PREF_KEY_MAC_ADDRESS");
    public static final Preferences.Key<String> movieSeriesHostKey = new Preferences.Key<>("PREF_KEY_MOVIE_SERIES_HOST");
    /**
     * Unlike the others, this name is lowercase with no PREF_KEY_ prefix, and Snapshot does not
     * read it.
     */
    public static final Preferences.Key<String> notificationsListKey = new Preferences.Key<>("notifications_list");
    public static final Preferences.Key<String> panelHostKey = new Preferences.Key<>("PREF_KEY_PANEL_HOST");
    public static final Preferences.Key<String> parentalPinKey = new Preferences.Key<>("PREF_KEY_PARENTAL_PIN");
    public static final Preferences.Key<String> passwordKey = new Preferences.Key<>("PREF_KEY_PASSWORD");
    /**
     * Snapshot reads this key into playerApiUrl.
     */
    public static final Preferences.Key<String> playerApiKey = new Preferences.Key<>("PREF_KEY_PLAYER_API");
    /**
     * Snapshot gives the three player keys the fallback "media3" when unset.
     */
    public static final Preferences.Key<String> playerLiveKey = new Preferences.Key<>("PREF_KEY_PLAYER_LIVE");
    public static final Preferences.Key<String> playerMoviesKey = new Preferences.Key<>("PREF_KEY_PLAYER_MOVIES");
    public static final Preferences.Key<String> playerSeriesKey = new Preferences.Key<>("PREF_KEY_PLAYER_SERIES");
    /**
     * Snapshot falls back to "80" here; the other server keys fall back to an empty string.
     */
    public static final Preferences.Key<String> portKey = new Preferences.Key<>("PREF_KEY_PORT");
    public static final Preferences.Key<Boolean> runOnStartupKey = new Preferences.Key<>("PREF_KEY_RUN_ON_STARTUP");
    public static final Preferences.Key<String> searchHistoryLiveKey = new Preferences.Key<>("PREF_KEY_SEARCH_HISTORY_LIVE");
    public static final Preferences.Key<String> searchHistoryMoviesKey = new Preferences.Key<>("PREF_KEY_SEARCH_HISTORY_MOVIES");
    public static final Preferences.Key<String> searchHistorySeriesKey = new Preferences.Key<>("PREF_KEY_SEARCH_HISTORY_SERIES");
    public static final Preferences.Key<String> serialNumberKey = new Preferences.Key<>("PREF_KEY_SERIAL_NUMBER");
    /**
     * Snapshot falls back to "dark" when this key is unset.
     */
    public static final Preferences.Key<String> themeModeKey = new Preferences.Key<>("PREF_KEY_THEME_MODE");
    public static final Preferences.Key<String> timeZoneKey = new Preferences.Key<>("PREF_KEY_TIME_ZONE");
    public static final Preferences.Key<String> tokenKey = new Preferences.Key<>("PREF_KEY_TOKEN");
    public static final Preferences.Key<String> userAgentKey = new Preferences.Key<>("PREF_KEY_USER_AGENT");
    public static final Preferences.Key<String> userAgentOverrideKey = new Preferences.Key<>("PREF_KEY_USER_AGENT_OVERRIDE");
    public static final Preferences.Key<String> usernameKey = new Preferences.Key<>("PREF_KEY_USERNAME");
    /**
     * Snapshot reads this key into xorKeyOverride, and the liveHost, dohEndpoints and
     * movieSeriesHost keys into the matching Override fields, all with empty-string fallbacks.
     */
    public static final Preferences.Key<String> xorKey = new Preferences.Key<>("PREF_KEY_XOR_KEY");
}
