/*
 * Wraps Firebase Remote Config in static state. init() gets the shared instance, applies default
 * settings, registers integer defaults and starts an asynchronous fetch whose values are activated
 * on success. getIntValue calls init on first use and reads a key as an int. Reads return the
 * registered defaults until a fetch has been activated.
 */
package jp.co.zenrerix.starsbase.adaptors;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigAdaptor {

    /**
     * Shared by init, the fetch callback and getIntValue; it is null until init runs.
     */
    static FirebaseRemoteConfig mFirebaseRemoteConfig = null;

    public static void init() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        long cacheExpiration = 3600; // 1 hour in seconds.
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // デフォルト値をセットする
        Map<String, Object> defaultConfigMap = new HashMap<>();
        defaultConfigMap.put("AD_NATIVE_NEND", 1);
        defaultConfigMap.put("AD_INTERSTITIAL_ADMOB", 3);
        defaultConfigMap.put("AD_INTERSTITIAL_IMOBILE", 3);
        defaultConfigMap.put("AD_INTERSTITIAL_INTERVAL_COUNT_MIN", 5);
        defaultConfigMap.put("AD_INTERSTITIAL_INTERVAL_COUNT_MAX", 7);
        defaultConfigMap.put("AD_REWARD_FIRST_TIME_MIN", 30);
        defaultConfigMap.put("AD_REWARD_FIRST_TIME_MAX", 90);
        defaultConfigMap.put("AD_REWARD_SECOND_TIME_MIN", 300);
        defaultConfigMap.put("AD_REWARD_SECOND_TIME_MAX", 300);
        defaultConfigMap.put("TESTER_FLAG", 0);
        // These values are what getLong returns for these keys before fetched values are
        // activated, or after a failed fetch.
        mFirebaseRemoteConfig.setDefaults(defaultConfigMap);

        // The fetch completes later on a callback, so init returns before any remote values apply.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // After config data is successfully fetched, it must be activated before newly fetched
                    // values are returned.
                    boolean success = mFirebaseRemoteConfig.activateFetched();
                    // success reports whether activation replaced the values in use.
                    Log.d("odin2", "RemoteConfigAdaptor Fetch Succeeded: " + success);
                } else {
                    Log.d("odin2", "RemoteConfigAdaptor Fetch failed");
                }
            }
        });
    }

    public static int getIntValue(String key) {
        // This lets callers read values without calling init first.
        if (mFirebaseRemoteConfig == null)
            init();

        // The cast keeps only the low 32 bits, so a remote value outside int range would wrap.
        return (int)mFirebaseRemoteConfig.getLong(key);
    }
}
