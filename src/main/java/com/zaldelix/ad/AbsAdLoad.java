package com.zaldelix.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The app's ad loader: each load answers its AdLoadListener with the loaded Ad or an error.
 */
public abstract class AbsAdLoad {

    public AbsAdLoad(Context context, String appid, String appName) {
    }

    public abstract String getSource();

    public abstract void loadBanner(AdLoadListener listener, ViewGroup container, String id, int width, int height, long timeout);

    public abstract void loadIncentive(AdLoadListener listener, Activity activity, String id);

    public abstract void loadInteraction(AdLoadListener listener, Activity activity, String id);

    public abstract void loadSplash(AdLoadListener listener, Activity activity, String id);
}
