package com.zaldelix.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's state kept across starts.
 */
public class AppHelper {
    private static final AppHelper INSTANCE = new AppHelper();
    private SharedPreferences preferences;

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.preferences = context.getSharedPreferences("app_helper", Context.MODE_PRIVATE);
    }

    public boolean isPushEnabled() {
        return preferences.getBoolean("push", true);
    }

    public void togglePush() {
        preferences.edit().putBoolean("push", !isPushEnabled()).apply();
    }
}
