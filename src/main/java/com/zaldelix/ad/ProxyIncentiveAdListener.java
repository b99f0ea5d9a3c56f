/*
 * Wraps the app's AdListener together with the Ad it belongs to. Each callback is passed on to the
 * wrapped listener when there is one. Click, close and error also send an analytics event tagged
 * with the ad's type, id and source. onSuccess records the uptime when showing began, and onClose
 * subtracts it to report watch time, so onSuccess must run before onClose for that figure to hold.
 * Incentive and skip reach the wrapped listener only if it also implements IncentiveAdListener,
 * and they send no event.
 */
package com.zaldelix.ad;

import Analytics.Tracker;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 打点
 */
class ProxyIncentiveAdListener implements IncentiveAdListener {
    Ad ad;
    AdListener adListener;
    /**
     * Stays 0 until onSuccess runs; a close without a prior success therefore reports uptime since
     * boot as the watch time.
     */
    long showTime;

    ProxyIncentiveAdListener(AdListener adListener, Ad ad) {
        this.ad = ad;
        this.adListener = adListener;
    }

    @Override
    public void onClick() {
        if (adListener != null) {
            adListener.onClick();
        }
        // 点击
        Map<String, Object> track = new HashMap<>();
        track.put("ad_type", ad.getType());
        track.put("ad_id_third", ad.getId());
        track.put("ad_source", ad.getSource());
        Tracker.getInstance().trackEvent("ad_click", track, null);

    }

    @Override
    public void onClose() {
        if (adListener != null) {
            adListener.onClose();
        }
        // 关闭
        Map<String, Object> track = new HashMap<>();
        track.put("ad_type", ad.getType());
        track.put("ad_id_third", ad.getId());
        track.put("ad_source", ad.getSource());
        track.put("ad_ecpm", ad.getEcpm());
        // Integer division truncates: shown at 10000 ms and closed at 12999 ms gives 2999 / 1000 =
        // 2 seconds.
        track.put("watch_time", (SystemClock.uptimeMillis() - showTime) / 1000L);
        // A close is reported under the ad_show event name, and it is the only event here that
        // carries ecpm and watch time.
        Tracker.getInstance().trackEvent("ad_show", track, null);
    }

    @Override
    public void onError() {
        if (adListener != null) {
            adListener.onError();
        }

        // 错误
        Map<String, Object> track = new HashMap<>();
        track.put("ad_type", ad.getType());
        track.put("ad_id_third", ad.getId());
        track.put("ad_source", ad.getSource());
        track.put("fail_step", "展示失败");
        track.put("fail_reason", "加载广告素材失败");
        Tracker.getInstance().trackEvent("ad_fail", track, null);
    }

    @Override
    public void onIncentive() {
        if (adListener != null && adListener instanceof IncentiveAdListener) {
            ((IncentiveAdListener) adListener).onIncentive();
        }
    }

    @Override
    public void onSkipped() {
        if (adListener != null && adListener instanceof IncentiveAdListener) {
            ((IncentiveAdListener) adListener).onSkipped();
        }
    }

    @Override
    public void onSuccess() {
        showTime = SystemClock.uptimeMillis();
        if (adListener != null) {
            adListener.onSuccess();
        }
    }
}
