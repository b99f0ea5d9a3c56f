/*
 * Loads banner, rewarded video, full-screen video and splash ads through TTAdSdk with mediation
 * enabled, and wraps each result in this package's Banner, Reward, Interstitial or SplashAd. The
 * constructor starts the SDK for this loader. Each load method then builds a MediationAdSlot for
 * playback settings (muted, volume 0.7, bid notification) and an AdSlot for the code id and size.
 * It hands a callback to a TTAdNative created for that call. Results reach the caller's
 * AdLoadListener as onSuccess or onError, and every notification is skipped when the listener is
 * null.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.zaldelix.ad.AbsAdLoad;
import com.zaldelix.ad.AdLoadListener;
import com.lhl.log.Logger;

import java.util.List;
import java.util.UUID;

public class AdLoad extends AbsAdLoad {


    /**
     * Serves both as the log tag and as the source string reported by getSource here and by Reward
     * and Interstitial.
     */
    static final String TAG = "GROMPRE";

    /**
     * Given to the mediation SDK for segmentation, so the user is recognised across its calls.
     */
    private final String userId = UUID.randomUUID().toString();

    /**
     * Each loader calls TTAdSdk.init with its own settings, with debug output and multi-process
     * support switched on. The init result is only logged, and nothing here waits for success
     * before a load method may be called.
     */
    public AdLoad(Context context, String appid, String appName) {
        super(context, appid, appName);
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appid)
                .useTextureView(true)
                .appName(appName)
                .supportMultiProcess(true)
                .debug(true)
                .useMediation(true)
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(new MediationConfigUserInfoForSegment() {
                            // The id is generated per AdLoad instance, so a second loader would
                            // report a different user.
                            @Nullable
                            @Override
                            public String getUserId() {
                                // The same random id for every call of this loader.
                                return userId;
                            }
                        })
                        .build()
                ).build(), new TTAdSdk.InitCallback() {
            @Override
            public void fail(int code, String msg) {
                // Failure is only logged with its message and code; no field records it, so later
                // loads are still attempted.
                Logger.e(TAG, "{0}:{1}:{2}", "fail", msg, code);
            }

            @Override
            public void success() {
                Logger.e(TAG, "{0}", "success");
            }
        });
    }


    @Override
    public String getSource() {
        return TAG;
    }

    @Override
    public void loadBanner(AdLoadListener listener, ViewGroup container, String id, int width, int height, long timeout) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // A fresh TTAdNative is created on every call, bound to the container's context rather
        // than to a stored activity.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(container.getContext());
        MediationAdSlot mMediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true) // 配置广告自身的音频开关
                .setVolume(0.7f)
                .setBidNotify(true)
                .setMediationNativeToBannerListener(new MediationNativeToBannerListener() {
                    @Override
                    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo ad) {
                        return null;
                    }
                })
                .build();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setImageAcceptedSize(width, height)
                .setMediationAdSlot(mMediationAdSlot)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "{0}:{1}:{2}", "onError", message, code);
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Logger.e(TAG, "{0}", "onNativeExpressAdLoad");
                // A null or empty list is handled like a load error. Otherwise only the first ad
                // is wrapped, and a container whose context is not an Activity makes the cast
                // throw ClassCastException.
                if (ads == null || ads.isEmpty()) {
                    if (listener != null) {
                        listener.onError();
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(new Banner(ads.get(0), (Activity) container.getContext(), container));
                    }
                }
            }
        });
    }

    /**
     * Requests a single muted rewarded video, with per-network extra data attached for the baidu,
     * gdt and ks entries. Success is reported only from the cached callback that carries the ad,
     * not from onRewardVideoAdLoad.
     */
    @Override
    public void loadIncentive(AdLoadListener listener, Activity activity, String id) {
        Logger.e(TAG, "{0}:{1}", "loadIncentive", id);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
        // 组装广告位
        MediationAdSlot mMediationAdSlot = new MediationAdSlot.Builder()
                .setExtraObject("baidu", "baidu reward custom data")
                .setExtraObject("gdt", "gdt reward custom data")
                .setExtraObject("ks", "ks reward custom data")
                .setMuted(true) // 配置广告自身的音频开关
                .setBidNotify(true)
                .setVolume(0.7f)
                .build();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setAdCount(1)
                .setOrientation(1)
                .setMediationAdSlot(mMediationAdSlot)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "{0}:{1}:{2}:{3}", "loadRewardVideoAd", "onError", message, code);
                if (listener != null) {
                    listener.onError();
                }
            }

            // Only logged; the listener hears nothing until the ad is cached.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Logger.e(TAG, "{0}", "onRewardVideoAdLoad");
            }

            // This overload carries no ad object, so it can only log; the reporting happens in the
            // overload that receives the TTRewardVideoAd.
            @Override
            public void onRewardVideoCached() {
                Logger.e(TAG, "{0}", "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Logger.e(TAG, "{0}", "onRewardVideoCached");
                if (listener != null) {
                    // The activity passed to loadIncentive is kept in the Reward and later used to
                    // show the video.
                    listener.onSuccess(new Reward(ttRewardVideoAd, activity));
                }
            }
        });
    }

    /**
     * Loads a full-screen video to serve as the interstitial, sized to the whole display. Like
     * loadIncentive, it reports success only from the cached overload that receives the ad.
     */
    @Override
    public void loadInteraction(AdLoadListener listener, Activity activity, String id) {
        Logger.e(TAG, "{0}:{1}", "loadInteraction", id);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
        MediationAdSlot mMediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true) // 配置广告自身的音频开关
                .setBidNotify(true)
                .setVolume(0.7f)
                .build();
        // The metrics come from the system Resources rather than the activity, so the requested
        // size is the device display, e.g. 1080 by 2400 on such a screen, not the window.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setAdCount(1)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .setOrientation(1)
                .setMediationAdSlot(mMediationAdSlot)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "{0}:{1}:{2}", "loadInteraction", message, code);
                if (listener != null) {
                    listener.onError();
                }
            }

            // Load alone does not notify the listener; Interstitial is built only once the video
            // is cached.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.e(TAG, "{0}", "onFullScreenVideoAdLoad");
            }

            @Override
            public void onFullScreenVideoCached() {
                Logger.e(TAG, "{0}", "onFullScreenVideoCached");

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Logger.e(TAG, "{0}", "onFullScreenVideoCached");
                if (listener != null) {
                    listener.onSuccess(new Interstitial(ad, activity));
                }
            }
        });
    }

    /**
     * Splash success is reported on render success, not on load success. Both a load failure and a
     * render failure become onError, and the CSJAdError details are not logged.
     */
    @Override
    public void loadSplash(AdLoadListener listener, Activity activity, String id) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
        MediationAdSlot mMediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true) // 配置广告自身的音频开关
                .setVolume(0.7f)
                .setBidNotify(true)
                .build();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .setOrientation(1)
                .setMediationAdSlot(mMediationAdSlot)
                .build();
        // The trailing 4000 is the timeout argument of loadSplashAd.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Logger.e(TAG, "{0}", "onSplashLoadFail");
                if (listener != null) {
                    listener.onError();
                }
            }

            // A loaded splash still has to render before the caller is told anything.
            @Override
            public void onSplashLoadSuccess() {
                Logger.e(TAG, "{0}", "onSplashLoadSuccess");
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                Logger.e(TAG, "{0}", "onSplashRenderFail");
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Logger.e(TAG, "{0}", "onSplashRenderSuccess");
                if (listener != null) {
                    // The rendered CSJSplashAd and the activity are handed to SplashAd for
                    // display.
                    listener.onSuccess(new SplashAd(ad, activity));
                }
            }
        }, 4000);
    }
}
