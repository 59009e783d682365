/*
 * Runs under Robolectric so the adaptor's Android calls work, and idles the main looper once so
 * queued fetch work runs before any value is read.
 */
package jp.co.zenrerix.starsbase.adaptors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Inits the adaptor as the app does, then prints KEY = value for each of -Dkeys.
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigExample {
    @Test
    public void run() {
        RemoteConfigAdaptor.init();
        ShadowLooper.idleMainLooper();
        for (String key : System.getProperty("keys", "").split(","))
            System.out.println(key + " = " + RemoteConfigAdaptor.getIntValue(key));
    }
}
