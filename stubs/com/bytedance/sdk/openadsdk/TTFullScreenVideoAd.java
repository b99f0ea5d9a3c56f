/*
 * Stand-in for the Pangle/CSJ ad SDK (GroMore mediation); ad services are not rebuilt, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public MediationBaseManager getMediationManager() {
        return new MediationBaseManager();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    // The video plays to its end: shown, then closed.
    public void showFullScreenVideoAd(Activity activity) {
        boolean click = TTAdSdk.takeClick();
        TTAdSdk.post(() -> {
            listener.onAdShow();
            if (click) {
                listener.onAdVideoBarClick();
            }
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
