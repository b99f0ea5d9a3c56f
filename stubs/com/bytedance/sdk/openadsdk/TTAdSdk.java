/*
 * Stand-in for the Pangle/CSJ ad SDK (GroMore mediation); ad services are not rebuilt, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** Test hook: the next load answers with an error. */
    public static boolean failNextLoad;
    /** Test hook: the next shown ad is clicked once while it is on screen. */
    public static boolean clickNextShow;

    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        adManager = new TTAdManager();
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    // Like the SDK, answers callbacks later on the main thread.
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static boolean takeFail() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

    static boolean takeClick() {
        boolean click = clickNextShow;
        clickNextShow = false;
        return click;
    }
}
