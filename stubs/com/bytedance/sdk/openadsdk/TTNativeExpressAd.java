/*
 * Stand-in for the Pangle/CSJ ad SDK (GroMore mediation); ad services are not rebuilt, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    // Renders a blank view, shown once rendered; a click on it is an ad click.
    public void render() {
        View view = new View(context);
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        TTAdSdk.post(() -> {
            listener.onRenderSuccess(view, 0, 0);
            listener.onAdShow(view, 0);
        });
    }
}
