// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): one in-memory instance;
// no server, so a fetch brings no new values and the defaults stay the active values. Calls are synchronous.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> fetched = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setDefaults(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    /** Fetches the values: with no server they are the defaults. */
    public synchronized void fetch() {
        fetched.clear();
        fetched.putAll(defaults);
    }

    /** Makes the fetched values active; true when that changed the active values. */
    public synchronized boolean activate() {
        if (fetched.isEmpty() || fetched.equals(active)) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        return true;
    }

    public synchronized boolean getBoolean(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }
}
