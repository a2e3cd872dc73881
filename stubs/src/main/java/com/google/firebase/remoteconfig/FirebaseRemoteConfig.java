/*
 * Stand-in for Firebase Remote Config (not served here). No config server is reachable: a fetch
 * succeeds with nothing new, so the values are the defaults that the app set, and a missing key
 * answers the empty string, false or 0. Only a test's own setTestValue stands for a fetched value.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private static final Map<String, String> FETCHED = new ConcurrentHashMap<>();
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile long fetchTimeMillis = -1L;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Byte arrays are read as text in the platform charset, any other value through toString(). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : value.toString());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetchTimeMillis = System.currentTimeMillis();
        return Tasks.forResult(null);
    }

    /** Returns whether fetched values were activated: a fetch here never brings any. */
    public boolean activateFetched() {
        return false;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(fetchTimeMillis);
    }

    /** Test only, and the one way a value comes from the config server: it wins over the app's default; null forgets it. */
    public static void setTestValue(String key, String value) {
        if (value == null) FETCHED.remove(key); else FETCHED.put(key, value);
    }

    public String getString(String key) {
        String value = FETCHED.containsKey(key) ? FETCHED.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
