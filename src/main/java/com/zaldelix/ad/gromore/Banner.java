/*
 * Wraps a loaded express ad as an Ad. show() sets the interaction listener, then asks the ad to
 * render. A successful render puts the ad's view into the container, while show, click and render
 * failure are passed on to the caller's AdListener.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdInfoHelper;
import com.zaldelix.ad.AdListener;

/**
 * An express banner ad, rendered into the container it was loaded for.
 */
class Banner implements Ad {
    /**
     * The ad that is rendered and listened to. It is set once in the constructor.
     */
    private TTNativeExpressAd expressAd;
    /**
     * The view that receives the rendered ad. It is cleared first, so it holds only this ad.
     */
    private ViewGroup container;

    Banner(TTNativeExpressAd expressAd, Activity activity, ViewGroup container) {
        this.expressAd = expressAd;
        this.container = container;
    }

    /**
     * The type string that tracking reports for this ad.
     */
    @Override
    public String getType() {
        return "banner";
    }

    @Override
    public double getEcpm() {
        // Read through AdInfoHelper from this object, like getId below.
        return AdInfoHelper.readEcpm(this);
    }

    @Override
    public String getId() {
        return AdInfoHelper.readId(this);
    }

    @Override
    public String getSource() {
        // Reports the loader's tag, so every ad from this package shares one source.
        return AdLoad.TAG;
    }

    @Override
    public void show(AdListener listener) {
        // The listener is set before render() so that the render callbacks reach it. The caller's
        // listener may be null, and each callback checks for that.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.removeAllViews();
                container.addView(view);
            }
        });
        // Starts rendering. The view appears only once onRenderSuccess is called.
        expressAd.render();
    }
}
