/*
 * Stand-in for the Pangle/CSJ ad SDK (GroMore mediation); ad services are not rebuilt, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    // Covers the container with a blank view, then closes at once (no countdown).
    public void showSplashView(ViewGroup container) {
        View view = new View(container.getContext());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        boolean click = TTAdSdk.takeClick();
        TTAdSdk.post(() -> {
            listener.onSplashAdShow(this);
            if (click) {
                listener.onSplashAdClick(this);
            }
            container.removeView(view);
            listener.onSplashAdClose(this, 1);
        });
    }
}
