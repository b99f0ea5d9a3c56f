/*
 * Wraps a cached full-screen video ad as an Incentive so the app can show it and read its eCPM.
 * show passes the caller's listener through track. It then maps the SDK's show, click and close
 * callbacks onto onSuccess, onClick and onClose, and finally displays the ad on the activity
 * captured at load time. Skip and completion callbacks produce nothing, so an IncentiveAdListener
 * never gets onIncentive or onSkipped from this ad.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.Incentive;

class Interstitial extends Incentive {
    private TTFullScreenVideoAd mInterstitialFullAd;
    private Activity activity;

    Interstitial(TTFullScreenVideoAd interstitialFullAd, Activity activity) {
        mInterstitialFullAd = interstitialFullAd;
        this.activity = activity;
    }

    /**
     * The eCPM string from the mediation manager is parsed as a double; a non-numeric value such
     * as "abc" yields 0 instead of an exception.
     */
    @Override
    public double getEcpm() {
        try {
            return Double.parseDouble(mInterstitialFullAd.getMediationManager().getShowEcpm().getEcpm());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getSource() {
        return AdLoad.TAG;
    }

    @Override
    public void show(AdListener adListener) {
        AdListener listener = track(adListener);
        // The interaction listener is registered before showFullScreenVideoAd, so the callbacks
        // raised by showing reach it.
        mInterstitialFullAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

            }
        });
        // Uses the activity stored at construction, not one supplied at show time.
        mInterstitialFullAd.showFullScreenVideoAd(activity);
    }
}
