/*
 * Checks RemoteConfigAdaptor.getIntValue through a failed fetch and then a successful one, running
 * the Robolectric main looper by hand so that queued work finishes at known points. Both phases
 * share the adaptor's static state, so they sit in one test in a fixed order.
 */
package jp.co.zenrerix.starsbase.adaptors;

import static jp.co.zenrerix.starsbase.adaptors.RemoteConfigAdaptor.getIntValue;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigAdaptorTest {
    // The failed fetch comes first, as a successful one stays cached.
    @Test
    public void getIntValueAfterFetch() {
        RemoteConfigAdaptor.init();
        ShadowLooper.idleMainLooper();
        // The first fetch is expected to fail and to be logged under the tag odin2, while values
        // still read 3.
        assertEquals("RemoteConfigAdaptor Fetch failed", ShadowLog.getLogsForTag("odin2").get(0).msg);
        assertEquals(3, getIntValue("AD_INTERSTITIAL_ADMOB"));

        System.setProperty("remoteconfig.file", "src/test/resources/values.properties");
        // Clearing the field makes the next call start over now that the file is set; until the
        // looper runs again, the old value 3 is still expected.
        RemoteConfigAdaptor.mFirebaseRemoteConfig = null;
        assertEquals(3, getIntValue("AD_INTERSTITIAL_ADMOB"));
        ShadowLooper.idleMainLooper();
        assertEquals(8, getIntValue("AD_INTERSTITIAL_ADMOB"));
        assertEquals(5, getIntValue("AD_INTERSTITIAL_INTERVAL_COUNT_MIN"));
        // A key that neither the file nor the defaults hold is expected to read 0.
        assertEquals(0, getIntValue("UNKNOWN"));
    }
}
