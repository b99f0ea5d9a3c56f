package com.zaldelix.camera;

import com.zaldelix.ad.AbsAdLoad;
import com.zaldelix.ad.gromore.AdLoad;
import com.zaldelix.base.utils.AppHelper;

/**
 * The app's Application: holds the services the screens reach through getApplication().
 */
public class Application extends android.app.Application {
    public AbsAdLoad adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.getInstance().init(this);
        adManager = new AdLoad(this, getString(R.string.ad_app_id), getString(R.string.ad_app_name));
    }
}
