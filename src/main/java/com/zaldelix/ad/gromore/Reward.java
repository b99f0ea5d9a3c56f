/*
 * Wraps a cached rewarded video ad as an Incentive. show runs the caller's listener through track
 * and registers an interaction listener that turns show, click, close and video error into
 * onSuccess, onClick, onClose and onError. It then plays the ad on the activity captured at load
 * time. Reward verification and skipping are forwarded as onIncentive and onSkipped only when the
 * tracked listener implements IncentiveAdListener. Reward arrival and video completion produce
 * nothing.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.Incentive;
import com.zaldelix.ad.IncentiveAdListener;

class Reward extends Incentive {
    TTRewardVideoAd rewardAd;
    Activity activity;

    Reward(TTRewardVideoAd ad, Activity activity) {
        rewardAd = ad;
        this.activity = activity;
    }


    /**
     * Parsed the same way as in Interstitial, so a non-numeric eCPM string gives 0.
     */
    @Override
    public double getEcpm() {
        try {
            return Double.parseDouble(rewardAd.getMediationManager().getShowEcpm().getEcpm());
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
        // Every later callback goes to the listener returned by track, not to the adListener
        // argument itself.
        AdListener listener = track(adListener);

        // The interaction listener must be set before showRewardVideoAd so that the callbacks
        // raised by showing are delivered.
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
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
            public void onRewardArrived(boolean verify, int type, Bundle extra) {

            }

            @Override
            public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
                if (listener != null && listener instanceof IncentiveAdListener) {
                    ((IncentiveAdListener) listener).onIncentive();
                }
            }

            @Override
            public void onSkippedVideo() {
                // A skip goes only to an IncentiveAdListener; a plain AdListener is not told and
                // later receives only onClose.
                if (listener != null && listener instanceof IncentiveAdListener) {
                    ((IncentiveAdListener) listener).onSkipped();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {
                // A playback error becomes onError on the tracked listener, so the same listener
                // may see onSuccess first if the ad had already shown.
                if (listener != null) {
                    listener.onError();
                }
            }
        });
        rewardAd.showRewardVideoAd(activity);

    }
}
