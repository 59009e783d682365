// Stand-in for Firebase Remote Config: its service is a KEY=value file named by -Dremoteconfig.file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Properties defaults = new Properties();
    private Properties fetched, active = new Properties();
    private long fetchedAt;
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() { return instance; }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) { this.settings = settings; }

    public FirebaseRemoteConfig getInfo() { return this; }

    public FirebaseRemoteConfigSettings getConfigSettings() { return settings; }

    public void setDefaults(Map<String, Object> defaults) { this.defaults.putAll(defaults); }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        if (now - fetchedAt >= cacheExpirationSeconds * 1000) {
            Properties values = new Properties();
            // Values come from the file named by remoteconfig.file, and the returned task is
            // already complete; Firebase fetches over the network and completes the task later.
            try (FileReader reader = new FileReader(System.getProperty("remoteconfig.file", ""))) {
                values.load(reader);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
            fetched = values;
            fetchedAt = now;
        }
        return Tasks.forResult(null);
    }

    public boolean activateFetched() {
        if (fetched == null)
            return false;
        active = fetched;
        fetched = null;
        return true;
    }

    public long getLong(String key) {
        return Long.parseLong(active.getOrDefault(key, defaults.getOrDefault(key, 0)).toString());
    }
}
