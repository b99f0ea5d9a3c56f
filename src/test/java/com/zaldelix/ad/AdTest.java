/*
 * Robolectric tests that drive the application's ad manager through loading and showing a reward
 * ad and an interstitial, recording each callback as a string in the order it arrives. The shared
 * listener shows every ad that loads, and idle runs the main looper so that queued callbacks have
 * landed before the assertions. Static flags on TTAdSdk arrange a failed load or a click for the
 * next call.
 */
package com.zaldelix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zaldelix.camera.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list and a
     * fresh activity.
     */
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Taken from the Robolectric application instance rather than built in the test.
     */
    private final AbsAdLoad adManager = ((Application) RuntimeEnvironment.getApplication()).adManager;

    /** Shows the loaded ad, as the screens do, recording every callback. */
    private final AdLoadListener showing = new AdLoadListener() {
        @Override
        public void onError() {
            calls.add("error");
        }

        @Override
        public void onSuccess(Ad ad) {
            // A failed load records "error" from the outer onError and a failed show records it
            // from this listener, so the two look the same in the list.
            ad.show(new IncentiveAdListener() {
                public void onIncentive() {
                    calls.add("incentive");
                }

                public void onSkipped() {
                    calls.add("skipped");
                }

                public void onClick() {
                    calls.add("click");
                }

                public void onClose() {
                    calls.add("close");
                }

                public void onError() {
                    calls.add("error");
                }

                public void onSuccess() {
                    calls.add("success");
                }
            });
        }
    };

    private void idle() {
        // Without this, callbacks posted to the paused main looper would not have run yet when the
        // assertions check the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardAdShowsRewardsAndCloses() {
        adManager.loadIncentive(showing, activity, "YOUR_INCENTIVE_AD_ID");
        idle();
        // A reward ad is expected to give success, then the reward, then close, in that order.
        assertEquals(Arrays.asList("success", "incentive", "close"), calls);
    }

    @Test
    public void interstitialShowsAndCloses() {
        adManager.loadInteraction(showing, activity, "INTERACTION_AD_SLOT_ID");
        idle();
        assertEquals(Arrays.asList("success", "close"), calls);
    }

    @Test
    public void failedLoadReportsError() {
        // The flag is expected to make the next load fail, so show is never reached and only
        // "error" is recorded.
        TTAdSdk.failNextLoad = true;
        adManager.loadIncentive(showing, activity, "YOUR_INCENTIVE_AD_ID");
        idle();
        assertEquals(Arrays.asList("error"), calls);
    }

    @Test
    public void clickOnShownAdIsTracked() {
        TTAdSdk.clickNextShow = true;
        adManager.loadInteraction(showing, activity, "INTERACTION_AD_SLOT_ID");
        idle();
        assertEquals(Arrays.asList("success", "click", "close"), calls);
        // The click must also have been logged under the "Tracker" tag with a message starting
        // "ad_click ".
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.startsWith("ad_click ")));
    }
}
