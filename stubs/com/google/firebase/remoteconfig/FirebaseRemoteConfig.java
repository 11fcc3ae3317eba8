// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served).
// Values come from the in-app defaults (setDefaultsAsync) and from "server" values that a setting
// or a test hands in with setServerValues(); fetch() picks those up and activate() makes them live.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> server = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /**
     * The last fetch time lives only in this object, so a new process fetches at once; Firebase
     * Remote Config keeps that time across launches.
     */
    private long lastFetchMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        return setDefaultsAsync(new HashMap<String, Object>(
                DefaultsXmlParser.getDefaultsFromXml(FirebaseApp.getInstance().getApplicationContext(), resourceId)));
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                // Each value is stored as String.valueOf(value) here; Firebase Remote Config turns
                // a byte[] default into the text of its bytes instead.
                defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Stand-in only: the values the next fetch receives, as the console would serve them. */
    public synchronized void setServerValues(Map<String, String> values) {
        server.clear();
        server.putAll(values);
    }

    /**
     * Returns nothing here, whereas Firebase Remote Config hands back a
     * ConfigUpdateListenerRegistration that can remove the listener.
     */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
    }

    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    /** Within minimumFetchIntervalInSeconds of the last fetch the cached result is kept. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        Set<String> changed;
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (lastFetchMillis >= 0 && now - lastFetchMillis < minimumFetchIntervalInSeconds * 1000L) {
                return Tasks.forResult(null);
            }
            lastFetchMillis = now;
            changed = new HashSet<>();
            Map<String, String> base = fetched != null ? fetched : active;
            for (String key : union(base.keySet(), server.keySet())) {
                String before = base.get(key);
                if (before == null ? server.get(key) != null : !before.equals(server.get(key))) changed.add(key);
            }
            fetched = new HashMap<>(server);
        }
        if (!changed.isEmpty()) {
            ConfigUpdate update = new ConfigUpdate(Collections.unmodifiableSet(changed));
            for (ConfigUpdateListener l : updateListeners) l.onUpdate(update);
        }
        return Tasks.forResult(null);
    }

    /** True when freshly fetched values were made active; false when there was nothing new. */
    public Task<Boolean> activate() {
        synchronized (this) {
            if (fetched == null) return Tasks.forResult(false);
            active.clear();
            active.putAll(fetched);
            fetched = null;
        }
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : union(defaults.keySet(), active.keySet())) all.put(key, getValue(key));
        return all;
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) return new FirebaseRemoteConfigValue(active.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new FirebaseRemoteConfigValue(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    /** A value that does not read as a boolean gives false, like a missing key. */
    public boolean getBoolean(String key) {
        // Here an active value that does not read as a boolean gives false; Firebase Remote Config
        // then tries the in-app default before falling back to false.
        try {
            return getValue(key).asBoolean();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static Set<String> union(Set<String> a, Set<String> b) {
        Set<String> all = new HashSet<>(a);
        all.addAll(b);
        return all;
    }
}
