/*
 * Stand-in for Firebase Remote Config (Google's servers can't be had here): the members the app
 * calls. fetchAndActivate re-reads the values from a flat JSON file of string values (system
 * property remoteconfig.file, default stubs/data/remote-config.json), putting the system property
 * panel.address (set by the stand-in panel server) in place of each ${panel}. getString answers
 * from the values of the last fetch, "" for a missing key, as Firebase does.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        String panel = System.getProperty("panel.address", "");
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("remoteconfig.file", "stubs/data/remote-config.json")), StandardCharsets.UTF_8)) {
            values.clear();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                values.put(e.getKey(), e.getValue().getAsString().replace("${panel}", panel));
            }
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        return values.getOrDefault(key, "");
    }
}
