/*
 * Builds the app-wide services once at process start and keeps them in public fields that screens
 * read through getApplication(). It also owns a ViewModelStore, so ViewModels scoped to it outlive
 * any single screen.
 */
package com.zaldelix.camera;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zaldelix.ad.AbsAdLoad;
import com.zaldelix.ad.gromore.AdLoad;
import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.CacheManager;
import com.zaldelix.imagedeal.tencent.ImageProcessor;
import com.zaldelix.volc.BaiduAiClient;

/**
 * The app's Application: holds the services the screens reach through getApplication().
 * Its ViewModelStore holds the application-wide ViewModels every screen shares.
 */
public class Application extends android.app.Application implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    public AbsAdLoad adManager;
    public BaiduAiClient processor;

    @Override
    public void onCreate() {
        super.onCreate();
        // The AppHelper and CacheManager getters dereference the context stored here, so these
        // calls must come before any use of those singletons.
        AppHelper.init(this);
        CacheManager.getInstance().init(this);
        adManager = new AdLoad(this, getString(R.string.ad_app_id), getString(R.string.ad_app_name));
        // The ad and AI client credentials come from string resources.
        processor = new BaiduAiClient(getString(R.string.baidu_ai_base_url),
                getString(R.string.baidu_ai_api_key), getString(R.string.baidu_ai_secret_key));
        ImageProcessor.getInstance().init(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
