/*
 * Runs each network name through AdHelper's static calls, with the lunch screen as context:
 * select, load, show, then load again and destroy. AdHelper's state persists across calls, so each
 * round selects its network first. The second test checks that a reset count or an unknown name
 * leaves nothing ready.
 */
package com.Zensario.lovely.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Job 12: each ad network through AdHelper, as the screens drive it. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /**
     * Networks whose destroyAd drops the loaded ad; for every other network, an ad loaded just
     * before destroyAd is still reported ready.
     */
    private static final List<String> RELEASED = Arrays.asList("facebook", "mopub", "startapp", "startapp_reward");

    @Test
    public void eachNetworkLoadsReportsReadyShowsAndReleases() {
        lunch activity = App.launch(null).get();
        for (String network : Arrays.asList("admob", "facebook", "leadbolt_reward", "mopub", "startapp",
                "startapp_reward", "ironsource", "ironsource_offer", "ironsource_reward")) {
            AdHelper.setAdNetwork(network);
            AdHelper.loadAd("unit-" + network, activity);
            assertTrue(network, AdHelper.isAdReady());
            AdHelper.showRewardOrAd(0);
            assertFalse(network, AdHelper.isAdReady());

            AdHelper.loadAd("unit-" + network, activity);
            AdHelper.destroyAd();
            // Expected readiness is the inverse of membership: "admob" is not listed, so it must
            // stay true; "facebook" is listed, so it must be false.
            assertEquals(network, !RELEASED.contains(network), AdHelper.isAdReady());
        }
    }

    @Test
    public void unknownNetworkOrNothingLoadedIsNeverReady() {
        lunch activity = App.launch(null).get();
        AdHelper.resetLoadCount();
        assertFalse(AdHelper.isAdReady());

        AdHelper.setAdNetwork("unknown");
        AdHelper.loadAd("unit", activity);
        assertFalse(AdHelper.isAdReady());
        AdHelper.showRewardOrAd(0);
        AdHelper.destroyAd();
    }
}
