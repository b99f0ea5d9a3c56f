/*
 * Wraps a loaded splash ad as a Splash. show() attaches a listener that passes show, click and
 * close on to the caller's AdListener, then places the splash view into the activity's content
 * root.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.Splash;

/**
 * A rendered splash ad, shown over the activity's content until it closes.
 */
class SplashAd extends Splash {
    /**
     * The ad that is listened to and shown. Both fields are set once in the constructor.
     */
    private CSJSplashAd splashAd;
    /**
     * Used only in show() to find the content view the splash is drawn into.
     */
    private Activity activity;

    SplashAd(CSJSplashAd splashAd, Activity activity) {
        this.splashAd = splashAd;
        this.activity = activity;
    }

    /**
     * Tags the ad with this loader's source for tracking.
     */
    @Override
    public String getSource() {
        return AdLoad.TAG;
    }

    @Override
    public void show(AdListener listener) {
        // The listener is set before the splash view is shown, so the first show callback is not
        // missed. A null caller listener is allowed.
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            // Every close, whatever its closeType, reaches onClose in the same way.
            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // android.R.id.content is the activity's content root, so the splash sits over the whole
        // screen's content.
        splashAd.showSplashView(activity.findViewById(android.R.id.content));
    }
}
