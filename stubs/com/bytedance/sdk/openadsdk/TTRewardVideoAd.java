/*
 * Stand-in for the Pangle/CSJ ad SDK (GroMore mediation); ad services are not rebuilt, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);

        void onRewardArrived(boolean verify, int type, Bundle extra);

        void onSkippedVideo();
    }

    public MediationBaseManager getMediationManager() {
        return new MediationBaseManager();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    // The video plays to its end: shown, rewarded, closed.
    public void showRewardVideoAd(Activity activity) {
        // Unlike the SDK, no video plays: show, the optional click, completion, a verified reward
        // of 1 and close all arrive in one main-thread post.
        boolean click = TTAdSdk.takeClick();
        TTAdSdk.post(() -> {
            listener.onAdShow();
            if (click) {
                listener.onAdVideoBarClick();
            }
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            listener.onAdClose();
        });
    }
}
